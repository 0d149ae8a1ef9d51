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
 * Only the first price is kept, and price.first() throws NoSuchElementException on an empty list.
 * A null kind defaults to "native"; the scorm fields stay null without scorm.
 */
fun CourseDto.toCourseEntity(): CourseEntity =
    CourseEntity(
        id = id,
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
        coursePath = url,
        paymentRequired = paymentRequired,
        type = kind ?: "native",
        stepTitle = scorm?.stepTitle,
        lessonTitle = scorm?.lessonTitle,
        lessonDescription = scorm?.lessonDescription,
        hideStepDuration = hideStepDuration
    )

/**
 * A fresh offline progress with no id, no completed steps and no last lesson. DateTime.now() is
 * called twice, so start and last visit may differ slightly.
 */
fun Course.generateProgress(userId: Int): CourseProgressEntity =
    CourseProgressEntity(
         id = null,
         courseId = this.courseId,
         userId = userId,
         scorm = null,
         completedSteps = emptyList(),
         startDateTime = DateTime.now(),
         lastVisitDateTime = DateTime.now(),
         lastLessonIndex = null,
         origin = ProgressOrigin.OFFLINE.name.lowercase()
    )

/**
 * description is left empty and assigners, publishDate and customOrganizationName unset; topics
 * are copied into a new mutable list, so later edits leave the caller's list unchanged.
 */
fun CourseDto.toCourseItem(organization: OrganizationEntity, authors: List<AuthorEntity>, topics: List<TopicEntity>): CourseItem =
    CourseItem(
        courseId = id,
        title = title,
        imageUrl = image.url,
        description = "",
        rating = rating,
        organizationId = relationships.organization.data.id,
        duration = duration,
        organization = organization,
        authorList = authors,
        assigners = ArrayList(),
        topicsList = topics.toMutableList(),
        isPaymentRequired = paymentRequired,
        type = kind ?: "native",
        stepTitle = scorm?.stepTitle,
        lessonTitle = scorm?.lessonTitle,
        lessonDescription = scorm?.lessonDescription,
        isWebCamEnabled = isWebCamEnabled,
        coursePath = url,
        publishDate = null,
        customOrganizationName = null
    )
