/*
 * Describes a course catalog parsed from JSON: its own type and id, a name, optional display
 * settings and links, and a relationships block whose nested classes point to course versions by
 * type and id instead of embedding them.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class CourseCatalogDto(
    @SerializedName("type")
    override val type: IncludedType,
    @SerializedName("id")
    override val id: Int,
    @SerializedName("name")
    val name: String,

    @SerializedName("legacy_key")
    val legacyKey: String?,

    @SerializedName("relationships")
    val relationships: GroupRelationshipDto,

    @SerializedName("empty_state")
    val emptyState: String? = null,

    @SerializedName("show_assignment_information")
    val showAssignmentInformation: Boolean = false,

    @SerializedName("links")
    val links: LinksDto?
) : IncludedBaseDto {
    /**
     * Every relationship is nullable, so a catalog may lack any of them; featured and library
     * courses share one DTO shape, while course versions use CourseVersionsDto.
     */
    data class GroupRelationshipDto(
        @SerializedName("featured_course_versions")
        val featuredCourseVersions: FeatureCourseVersionDto?,

        @SerializedName("course_versions")
        val courseVersions: CourseVersionsDto?,

        @SerializedName("library_courses")
        val libraryCourseVersions: FeatureCourseVersionDto?
    )

    data class CourseVersionsDto(
        @SerializedName("links")
        val links: LinksDto,

        @SerializedName("data")
        val data: CourseVersionDataDto
    )

    /**
     * Only a type and id pair, the same two keys the catalog itself overrides from
     * IncludedBaseDto.
     */
    data class CourseVersionDataDto(
        @SerializedName("type")
        val type: IncludedType,

        @SerializedName("id")
        val id: Int
    )
}
