/*
 * Wraps the login credentials under a "user" JSON key for Gson.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class LoginRequestDto(
    @SerializedName("user")
    val user: LoginUserDto
)
