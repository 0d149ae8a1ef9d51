/*
 * Gson body that sends only course_version_id; the @Transient userId is left out of the JSON.
 */
package com.lannetor.data.models.dto

import com.google.gson.annotations.SerializedName

data class CourseIdObject(
    @SerializedName("course_version_id")
    val courseId: Int,
    @Transient var userId: String
)
