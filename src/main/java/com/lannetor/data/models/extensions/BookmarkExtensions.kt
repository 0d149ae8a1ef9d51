/*
 * Turns an API bookmark into a stored bookmark for the given user, taking the course id from the
 * linked course version rather than from the bookmark.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.bookmarks.BookmarkDto
import com.lannetor.data.models.entities.courses.bookmarks.BookmarkEntity

fun BookmarkDto.toBookmarkEntity(userId: Int): BookmarkEntity =
    BookmarkEntity(
        bookmarkId = id,
        courseId = relationships.courseVersion.data.id,
        userId = userId,
        createdAt = createdAt
    )
