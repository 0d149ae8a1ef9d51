/*
 * Holds a titled group of courses together with its display flags, where the group's source,
 * `userId` and `index` identify it.
 */
package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.entities.groups.GroupEntity

data class GroupItem(
    val title: String,
    val userId: Int,
    val index: Int,
    val source: GroupEntity.Source,
    val legacyKey: String?,
    val emptyState: String?,
    val link: String,
    var hasSeeAllButton: Boolean,
    var courses: List<Any> = listOf(),
    var showAssignmentInformation: Boolean,
    var isCourseLibrary: Boolean? = false
) {
    /**
     * Declared in the body, so `equals`, `hashCode` and `copy` ignore it, and every copy starts as
     * false.
     */
    var isLarge: Boolean = false

    companion object {
        fun createEmpty(source: GroupEntity.Source, courses: List<Any>, title: String = "", showAssignmentInformation: Boolean): GroupItem {
            // Fills `userId` and `index` with 0, `link` with "", and `hasSeeAllButton` with false,
            // and leaves `isCourseLibrary` at false.
            return GroupItem(title, 0, 0, source, null, null, "", false, courses, showAssignmentInformation)
        }
    }
}
