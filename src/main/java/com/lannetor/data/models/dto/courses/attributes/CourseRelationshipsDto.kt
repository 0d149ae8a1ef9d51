/*
 * Gson model of a course's relationships block, which maps each JSON key to a wrapper of
 * kind-and-id references.
 */
package com.lannetor.data.models.dto.courses.attributes

import com.google.gson.annotations.SerializedName

/**
 * Only flagstates and course_completions are nullable in Kotlin, but Gson ignores Kotlin
 * nullability, so an absent key leaves even a non-null field null.
 */
data class CourseRelationshipsDto(
    @SerializedName("primary_topic")
    val primaryTopic: PrimaryTopicDataDto,
    @SerializedName("organization")
    val organization: OrganizationData,
    @SerializedName("assigned_by")
    val assignedBy: CourseRelationshipDataDto,
    @SerializedName("authors")
    val authors: CourseRelationshipDataDto,
    @SerializedName("topics")
    val topics: CourseRelationshipDataDto,
    @SerializedName("flagstates")
    val flagStates: FlagStatesData?,
    @SerializedName("course_completions")
    val courseCompletions: CourseRelationshipDataDto?
)
