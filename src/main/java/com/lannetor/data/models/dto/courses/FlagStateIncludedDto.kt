/*
 * Gson and Parcelable model of a flag state resource found in a response's included list.
 */
package com.lannetor.data.models.dto.courses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlagStateIncludedDto(
    @SerializedName("type")
    override val type: IncludedType,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("nation")
    val nation: String,
) : IncludedBaseDto, Parcelable
