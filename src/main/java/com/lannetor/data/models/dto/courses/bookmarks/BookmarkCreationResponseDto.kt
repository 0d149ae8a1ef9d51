/*
 * Maps the reply to creating a bookmark: the new bookmark under "data", plus the reply's
 * "included" and "meta" sections.
 */
package com.lannetor.data.models.dto.courses.bookmarks

import com.google.gson.annotations.SerializedName
import com.lannetor.data.models.dto.courses.IncludedBaseDto
import com.lannetor.data.models.dto.courses.MetaDto

data class BookmarkCreationResponseDto(
    @SerializedName("data")
    val data: BookmarkDto,
    @SerializedName("included")
    val included: List<IncludedBaseDto>,
    @SerializedName("meta")
    val meta: MetaDto
)
