/*
 * Wraps the discovery user under a "user" JSON key for Gson.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class IDPDiscoveryRequestDto(
    @SerializedName("user")
    val user: IDPDiscoveryUserDto
)
