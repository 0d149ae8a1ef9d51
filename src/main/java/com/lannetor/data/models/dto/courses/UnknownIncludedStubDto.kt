/*
 * Implements IncludedBaseDto with only type, id and rowType. rowType has no @SerializedName, so
 * under Gson's default naming it maps to a JSON key named rowType.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class UnknownIncludedStubDto(
    @SerializedName("type") override val type: IncludedType,
    @SerializedName("id") override val id: Int,
    val rowType: String
) : IncludedBaseDto
