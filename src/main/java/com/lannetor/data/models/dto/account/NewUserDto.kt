/*
 * Wraps new user details under a "user" key, matched by field name.
 */
package com.lannetor.data.models.dto.account

data class NewUserDto(
    val user: NewUserDetailsDto
)
