/*
 * Gson target for a JSON object whose "token" field holds the token string.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class SessionResponseDto(
    @SerializedName("token")
    val token: String
)
