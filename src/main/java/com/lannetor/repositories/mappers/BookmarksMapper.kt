/*
 * Turns a bookmark list or bookmark creation response into rows added to the inherited data, after
 * running the shared mapping steps from BaseResponseMapper. A creation response is wrapped as a
 * one-item list, so both entry points use the same mapping.
 */
package com.lannetor.repositories.mappers

import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.IncludedType
import com.lannetor.data.models.dto.courses.bookmarks.BookmarkCreationResponseDto
import com.lannetor.data.models.dto.courses.bookmarks.BookmarksListResponseDto
import com.lannetor.data.models.extensions.toBookmarkEntity
import com.lannetor.objects.Logger

class BookmarksMapper(
    private val userId: Int,
    val db: LannetorDb
) : BaseResponseMapper() {

    fun map(response: BookmarksListResponseDto) {
        separateIncluded(response.included)

        mapAuthors()
        mapTopics()
        mapOrganizations()
        mapAuthorUsers()
        mapOrganizationUsers()
        mapFlagStates()

        // Only bookmarks whose course version relationship has type COURSE_VERSION are kept. Any
        // other type only logs a warning and adds no bookmark row.
        response.data.forEach { bookmarkDto ->
            when (bookmarkDto.relationships.courseVersion.data.type) {
                IncludedType.COURSE_VERSION -> {
                    val courseVersionId = bookmarkDto.relationships.courseVersion.data.id

                    data.bookmarks.add(bookmarkDto.toBookmarkEntity(userId))
                    // The bookmark is added even when its course is missing from included.courses.
                    // In that case mapCourse is simply skipped.
                    included.courses[courseVersionId]?.let { courseDto ->
                        mapCourse(courseDto, userId, db)
                    }
                }
                else -> Logger.w { "Undefined inclusion type" }
            }

        }
    }

    fun map(response: BookmarkCreationResponseDto) {
        map(
            BookmarksListResponseDto(
                data = listOf(response.data),
                included = response.included,
                meta = response.meta
            )
        )
    }
}
