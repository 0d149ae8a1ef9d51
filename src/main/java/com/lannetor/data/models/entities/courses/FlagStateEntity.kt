/*
 * Immutable flag state record; Parcelize generates the Parcelable code, so instances can be
 * carried in Android Bundles and Intents.
 */
package com.lannetor.data.models.entities.courses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlagStateEntity(
    val flagStateId: Int,
    val name: String,
    val shortName: String,
    val nation: String
): Parcelable
