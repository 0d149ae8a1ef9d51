/*
 * Puts name details under a "user" key, which Gson takes from the property name.
 */
package com.lannetor.data.models.dto.account

data class EditUserNameDto(
    val user: EditUserNameDetailsDto,
)
