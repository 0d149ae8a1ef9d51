/*
 * Describes one named course library of a user within an organization, with thumbnails and links
 * each held as a single string.
 */
package com.lannetor.data.models.entities.courses

data class CourseLibraryEntity(
    val id: Int,
    val userId: Int,
    val name: String,
    val organizationId: Int,
    val thumbnails: String,
    val coursesCount: Int,
    val links: String
)
