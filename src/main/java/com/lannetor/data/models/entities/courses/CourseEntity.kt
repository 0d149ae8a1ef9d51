/*
 * Holds one course as an immutable value, keeping duration, price, image and description as their
 * DTO types instead of flattening them. Nullable fields may be absent, and deadlineDate stays raw
 * text rather than a parsed date.
 */
package com.lannetor.data.models.entities.courses

import com.lannetor.data.models.dto.courses.attributes.CourseDurationDto
import com.lannetor.data.models.dto.courses.attributes.DescriptionDto
import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.attributes.PriceDto

data class CourseEntity(
    val courseId: Int,
    val title: String,
    val rating: Float,
    val duration: CourseDurationDto,
    val reference: String?,
    val intendedFor: String?,
    val language: String?,
    val price: PriceDto,
    val image: ImageDto,
    val description: DescriptionDto,
    val organizationId: Int,
    val isWebCamEnabled: Boolean,
    val deadlineDate: String,
    val url: String?,
    val paymentRequired: Boolean,
    val kind: String,
    val scormStepTitle: String?,
    val scormLessonTitle: String?,
    val scormLessonDescription: String?,
    val hideStepDuration: Boolean
)
