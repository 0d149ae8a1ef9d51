/*
 * Immutable course details without size, download state or progress, carrying organizationId
 * alongside the full OrganizationEntity and the author list.
 */
package com.lannetor.data.models.bo.offline

import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity

data class OfflineCourseData(
    val courseId: Int,
    val title: String,
    val image: String,
    val organizationId: Int,
    val organization: OrganizationEntity,
    val authors: List<AuthorEntity>
)
