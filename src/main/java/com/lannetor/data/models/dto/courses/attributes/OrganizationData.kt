/*
 * Wraps an organization reference under the JSON key data for Gson.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName

data class OrganizationData(
        @SerializedName("data")
        val data: OrganizationDto
)
