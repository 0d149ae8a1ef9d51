/*
 * Converts a GroupItem into a GROUP-typed see-all header, marking it private by legacy key.
 */
@file:JvmName("SeeAllCategoryHeaderKt")

package com.lannetor.data.models.bo

import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.courses.GroupItem

fun GroupItem.toSeeAllCategoryHeader(): SeeAllCategoryHeader {
    // showDownloadOption keeps its default false.
    return SeeAllCategoryHeader(
        title, link, SeeAllType.GROUP,
        isPrivate = this.isPrivate,
        showDeadline = this.showAssignmentInformation
    )
}

/**
 * Exact, case-sensitive match against the private-courses legacy key.
 */
val GroupItem.isPrivate: Boolean
    get() = legacyKey == PRIVATE_COURSES_GROUP_LEGACY_KEY

internal const val PRIVATE_COURSES_GROUP_LEGACY_KEY = "enrolled_course_versions"
