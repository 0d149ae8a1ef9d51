/*
 * Maps a bookmark list reply: bookmarks under "data" plus "included" and "meta". As a plain class,
 * it has no data-class equals or copy.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.MetaDto

class BookmarksListResponseDto(
    @SerializedName("data")
    val data: List<BookmarkDto>,
    @SerializedName("included")
    val included: List<IncludedBaseDto>,
    @SerializedName("meta")
    val meta: MetaDto
)
