/*
 * Parcelable header for a see-all category: title, optional link, type and three display flags,
 * all false by default.
 */
package com.lannetor.data.models.bo

import android.os.Parcelable
import com.lannetor.data.models.SeeAllType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeeAllCategoryHeader(val title: String, val link: String? = null, val type: SeeAllType, val isPrivate: Boolean = false, val showDeadline: Boolean = false, val showDownloadOption: Boolean = false) : Parcelable
