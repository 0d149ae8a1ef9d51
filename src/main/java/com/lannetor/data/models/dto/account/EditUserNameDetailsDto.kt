/*
 * Nullable first and last name, sent under the first_name and last_name JSON keys.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class EditUserNameDetailsDto(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
