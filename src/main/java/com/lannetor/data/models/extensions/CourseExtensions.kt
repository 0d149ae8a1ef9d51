/*
 * Converts a course from the API into its stored entity, and into a list item that bundles an
 * organization, authors and topics already loaded by the caller. It also creates a new offline
 * progress record for a course. Both DTO mappers replace a null kind with native and read the
 * organization id from the relationships. They also spread the optional scorm block into three
 * nullable titles, all null when scorm is absent. The list item takes the image's url, while the
 * entity receives image itself.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.entities.courses.AuthorEntity
import com.lannetor.data.models.entities.courses.CourseEntity
import com.lannetor.data.models.entities.courses.OrganizationEntity
import com.lannetor.data.models.entities.courses.TopicEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.repositories.ProgressOrigin

import org.joda.time.DateTime

/**
 * price.first() keeps only the first price and throws NoSuchElementException when there is none,
 * so every course passed here must carry at least one price.
 */
fun CourseDto.toCourseEntity(): CourseEntity =
    CourseEntity(
        courseId = id,
        title = title,
        rating = rating,
        duration = duration,
        reference = reference,
        intendedFor = intendedFor,
        language = language,
        price = price.first(),
        image = image,
        description = description,
        organizationId = relationships.organization.data.id,
        isWebCamEnabled = isWebCamEnabled,
        deadlineDate = deadlineDate,
        url = url,
        paymentRequired = paymentRequired,
        kind = kind ?: "native",
        scormStepTitle = scorm?.stepTitle,
        scormLessonTitle = scorm?.lessonTitle,
        scormLessonDescription = scorm?.lessonDescription,
        hideStepDuration = hideStepDuration
    )

/**
 * A fresh offline progress with no id, no photos and no scorm registration. DateTime.now() is
 * called twice, so creation and update times may differ slightly.
 */
fun Course.generateProgress(userId: Int): CourseProgressEntity =
    CourseProgressEntity(
         progressId = null,
         courseId = this.courseId,
         userId = userId,
         timeLeftInTraining = null,
         photos = emptyList(),
         createdAt = DateTime.now(),
         updatedAt = DateTime.now(),
         scormRegistrationId = null,
         origin = ProgressOrigin.OFFLINE.name.lowercase()
    )

/**
 * assignedBy is left empty and offlineCourse and bookmark unset; topics
 * are copied into a new mutable list, so later edits leave the caller's list unchanged.
 */
fun CourseDto.toCourseItem(organization: OrganizationEntity, authors: List<AuthorEntity>, topics: List<TopicEntity>): CourseItem =
    CourseItem(
        courseId = id,
        title = title,
        image = image.url,
        deadlineDate = deadlineDate,
        rating = rating,
        organizationId = relationships.organization.data.id,
        duration = duration,
        organization = organization,
        authors = authors,
        assignedBy = ArrayList(),
        topics = topics.toMutableList(),
        paymentRequired = paymentRequired,
        kind = kind ?: "native",
        scormStepTitle = scorm?.stepTitle,
        scormLessonTitle = scorm?.lessonTitle,
        scormLessonDescription = scorm?.lessonDescription,
        isWebCamEnabled = isWebCamEnabled,
        url = url,
        offlineCourse = null,
        bookmark = null
    )
