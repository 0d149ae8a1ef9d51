/*
 * Maps the "organization" relationship key to its wrapped id reference.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class OrganizationRelationshipDto(
    @SerializedName("organization")
    val organization: OrganizationData
)
