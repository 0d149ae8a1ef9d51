/*
 * Parcelable Gson model that holds a resource's "self" link as a plain string.
 */
package com.lannetor.data.models.dto.courses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinksDto(
    @SerializedName("self")
    val self: String
) : Parcelable
