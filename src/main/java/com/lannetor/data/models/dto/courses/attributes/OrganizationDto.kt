/*
 * Identifies a related organization by the id and type that Gson reads from JSON.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedType

data class OrganizationDto(
        @SerializedName("type")
        val type: IncludedType,

        @SerializedName("id")
        val id: Int
)
