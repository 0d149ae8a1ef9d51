/*
 * Holds one course library read from JSON: its id, its name, a list of thumbnail strings, a course
 * count taken as given, links, and organization relationships.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseLibraryDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("thumbnails")
    val thumbnails: List<String>,

    @SerializedName("courses_count")
    val coursesCount: Int,

    @SerializedName("links")
    val links: LinksDto,

    @SerializedName("relationships")
    val relationships: OrganizationRelationshipDto,
)
