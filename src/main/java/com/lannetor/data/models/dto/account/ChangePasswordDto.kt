/*
 * Puts password details under a "user" key, which Gson takes from the property name.
 */
package com.lannetor.data.models.dto.account

data class ChangePasswordDto(
    val user: ChangePasswordDetailsDto,
)
