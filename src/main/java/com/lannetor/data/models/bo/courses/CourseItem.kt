/*
 * Bundles one course's display data into a single data class, combining a transfer type for
 * duration with stored entity types for organization, authors, assigners, topics, offline copy and
 * bookmark.
 */
package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.dto.courses.attributes.CourseDurationDto
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.TopicEntity
import com.lannetor.data.models.entities.courses.UsersEntity
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity
import com.lannetor.data.models.entities.offline.OfflineCourseEntity

/**
 * Data class copy is shallow, so a copied item shares the same topics list object until topics is
 * reassigned.
 */
data class CourseItem(
    val courseId: Int,
    val title: String,
    val image: String,
    val deadlineDate: String,
    val rating: Float,
    val organizationId: Int,
    val duration: CourseDurationDto,
    val organization: OrganizationEntity,
    val authors: List<AuthorEntity>,
    val assignedBy: List<UsersEntity>,
    var topics: MutableList<TopicEntity>,
    val paymentRequired: Boolean,
    val kind: String,
    val scormStepTitle: String?,
    val scormLessonTitle: String?,
    val scormLessonDescription: String?,
    val isWebCamEnabled: Boolean,
    val url: String?,
    var offlineCourse: OfflineCourseEntity?,
    val bookmark: BookmarkEntity?
) {
    /**
     * These body properties sit outside the constructor, so equals, hashCode, toString and copy
     * ignore them, and a copy starts with these defaults again.
     */
    var leftTime: String? = null
    var progress: Float = 0f
    var isFeatured: Boolean = false
    var completed: Boolean = false
}
