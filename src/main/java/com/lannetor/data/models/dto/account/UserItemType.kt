package com.lannetor.data.models.dto.account

/**
 * Rows of the user's personal information list, in the order UserDto.toList builds them.
 */
enum class UserItemType {
    NAME,
    EMAIL,
    PHONE_NUMBER,
    DATE_OF_BIRTH,
    PASSWORD
}
