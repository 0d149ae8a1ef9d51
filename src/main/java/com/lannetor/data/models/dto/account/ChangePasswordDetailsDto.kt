/*
 * Old and new password, sent under the current_password and password JSON keys; both may be null.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class ChangePasswordDetailsDto(
    @SerializedName("current_password")
    val oldPassword: String?,
    @SerializedName("password")
    val newPassword: String?
)
