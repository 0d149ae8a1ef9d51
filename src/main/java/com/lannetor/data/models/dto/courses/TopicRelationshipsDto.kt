/*
 * Nests a topic record's course_versions relationship, which in turn holds only links.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class TopicRelationshipsDto(
    @SerializedName("course_versions") val courseVersions: TopicCourseVersionDto
)
