/*
 * Models one topic record with its name, popularity and relationships. As an IncludedBaseDto, it
 * can sit in an included list beside other record kinds.
 */
package com.lannetor.data.models.dto.courses

import com.google.gson.annotations.SerializedName

data class TopicIncludedDto(
    @SerializedName("type") override val type: IncludedType,
    @SerializedName("id") override val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("relationships") val relationships: TopicRelationshipsDto,
    @SerializedName("popularity") val popularity: Int
) : IncludedBaseDto
