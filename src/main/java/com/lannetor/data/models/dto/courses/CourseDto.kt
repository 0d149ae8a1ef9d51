/*
 * Describes one course record that Gson reads from JSON, with each property bound to its
 * snake_case key through @SerializedName. It implements IncludedBaseDto, so it can be one of the
 * mixed records in a response's included list.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.attributes.CourseDurationDto
import com.lannetor.data.models.dto.courses.attributes.CourseRelationshipsDto
import com.lannetor.data.models.dto.courses.attributes.DescriptionDto
import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.attributes.PriceDto
import com.lannetor.data.models.dto.courses.lessons.LessonDto
import com.lannetor.data.models.dto.courses.progress.CourseProgressDto

/**
 * Overrides type and id from IncludedBaseDto, and type defaults to IncludedType.COURSE_VERSION
 * when Kotlin code builds the object without passing it. Lessons, course progress, reference,
 * intended audience, language, url, kind and scorm are nullable, so code that reads them must
 * handle null. Only deadlineDate and paymentRequired are var and can be reassigned after
 * construction. Price is a list, so one course can carry several PriceDto entries.
 */
data class CourseDto(
    @SerializedName("type")
    override val type: IncludedType = IncludedType.COURSE_VERSION,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: DescriptionDto,
    @SerializedName("image")
    val image: ImageDto,
    @SerializedName("lessons")
    val lessons: List<LessonDto>?,
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("course_progress")
    val courseProgress: CourseProgressDto?,
    @SerializedName("relationships")
    val relationships: CourseRelationshipsDto,
    @SerializedName("duration")
    val duration: CourseDurationDto,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("intended_for")
    val intendedFor: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("price")
    val price: List<PriceDto>,
    @SerializedName("webcam_enabled")
    val isWebCamEnabled: Boolean,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("deadline_date")
    var deadlineDate: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("payment_required")
    var paymentRequired: Boolean,
    @SerializedName("kind")
    val kind: String?,
    @SerializedName("scorm")
    val scorm: ScormDto?,
    @SerializedName("hide_step_duration")
    val hideStepDuration: Boolean
) : IncludedBaseDto
