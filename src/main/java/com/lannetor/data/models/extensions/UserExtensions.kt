/*
 * Formats a user's name and flattens the profile into typed display rows.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.data.models.dto.account.UserItemType

fun UserDto.prettyPrintName(): String {
    // Null names become empty strings, so a missing first name leaves a leading space and two
    // nulls give a single space.
    return "${firstName ?: ""} ${lastName ?: ""}"
}

fun UserDto.toList(): ArrayList<Pair<UserItemType, Any?>> {
    val output = arrayListOf<Pair<UserItemType, Any?>>()
    output.add(Pair(UserItemType.NAME, prettyPrintName()))
    output.add(Pair(UserItemType.EMAIL, email))
    output.add(Pair(UserItemType.PHONE_NUMBER, phoneNumber))
    output.add(Pair(UserItemType.DATE_OF_BIRTH, dateOfBirth))
    // The password row shows a fixed mask, not any field of the user.
    output.add(Pair(UserItemType.PASSWORD, "**********"))

    return output
}
