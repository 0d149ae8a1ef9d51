/*
 * Carries sign-up fields under snake_case JSON keys; email and password are non-null, names
 * nullable.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class NewUserDetailsDto(
    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?
)
