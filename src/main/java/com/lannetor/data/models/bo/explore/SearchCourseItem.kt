/*
 * Groups a course record with its optional organization and its list of authors as one search
 * result; the author list may be empty.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.dto.courses.AuthorIncludedDto
import com.lannetor.data.models.dto.courses.CourseDto
import com.lannetor.data.models.dto.courses.OrganizationIncludedDto

data class SearchCourseItem(
    val course: CourseDto,
    val organization: OrganizationIncludedDto?,
    val authors: List<AuthorIncludedDto>
)
