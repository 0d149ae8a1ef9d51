/*
 * Minimal organization reference that carries only its numeric id from JSON.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class OrganizationDto(
    @SerializedName("id")
    val id: Int,
)
