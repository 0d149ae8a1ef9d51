/*
 * Describes a course library: owner id, name, organization, thumbnail and link strings, and a
 * course count.
 */
package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.entities.courses.OrganizationEntity

data class CourseLibraryItem(
    val id: Int,
    val userId: Int,
    val name: String,
    val organizationId: Int,
    val thumbnails: String,
    val coursesCount: Int,
    val links: String,
    val organization: OrganizationEntity
)
