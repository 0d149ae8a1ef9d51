/*
 * Gson target for a response whose "data" object is read into UserDto.
 */
package com.lannetor.data.models.dto.account

import com.google.gson.annotations.SerializedName

data class UserResponseDto(
    @SerializedName("data")
    val data: UserDto
)
