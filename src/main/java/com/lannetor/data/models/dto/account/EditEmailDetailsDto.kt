/*
 * New email plus the current password, sent under the email and current_password JSON keys.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class EditEmailDetailsDto(
    @SerializedName("email")
    val email: String?,
    @SerializedName("current_password")
    val currentPassword: String?
)
