/*
 * Immutable value holder for a course kept for offline use: organization and author entities,
 * size, download ProgressState, progress (default 0f), completion flag (default false) and a
 * nullable scormStepTitle.
 */
package com.lannetor.data.models.bo.offline

import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.views.ProgressState

data class OfflineCourse(
    val courseId: Int,
    val title: String,
    val image: String,
    val organization: OrganizationEntity,
    val authors: List<AuthorEntity>,
    val size: Long,
    val downloadState: ProgressState,
    val courseProgress: Float = 0f,
    val completed: Boolean = false,
    val scormStepTitle: String?
)
