/*
 * Describes a group of courses with its owner, order index, HOME or EXPLORE source, path and
 * course ids.
 */
package com.lannetor.data.models.entities.groups

/**
 * Only groupId is a var; every other field is fixed once built.
 */
data class GroupEntity(
    var groupId: Long,
    val name: String,
    val userId: Int,
    val index: Int,
    val source: Source,
    val legacyKey: String?,
    val emptyState: String?,
    val path: String,
    val showAssignmentInformation: Boolean,
    val coursesIds: List<Int>
) {

    enum class Source {
        HOME,
        EXPLORE
    }
}
