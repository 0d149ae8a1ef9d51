/*
 * Email and password, mapped by Gson to the JSON fields "email" and "password".
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class LoginUserDto(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
