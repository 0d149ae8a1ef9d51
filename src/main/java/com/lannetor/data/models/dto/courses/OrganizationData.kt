/*
 * Wraps an organization reference that is nested under the JSON key "data".
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class OrganizationData(
    @SerializedName("data")
    val data: OrganizationDto
)
