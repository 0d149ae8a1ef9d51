/*
 * Wraps the reset-password user under a "user" JSON key for Gson.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class ResetPasswordDto(
    @SerializedName("user")
    val user: ResetPasswordUserDto
)
