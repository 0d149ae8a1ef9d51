/*
 * Gson maps this JSON object with a single "email" field.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class IDPDiscoveryUserDto(
    @SerializedName("email")
    val email: String
)
