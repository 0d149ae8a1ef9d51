/*
 * Gson maps this JSON object with a single "email" field.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class ResetPasswordUserDto(
    @SerializedName("email")
    val email: String
)
