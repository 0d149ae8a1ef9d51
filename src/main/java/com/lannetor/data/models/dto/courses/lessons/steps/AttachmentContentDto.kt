/*
 * Describes an attachment step read from JSON, with its url, file name and size. fileSize is kept
 * as a raw string, and the constructor defaults type to ATTACHMENT.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class AttachmentContentDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_size")
    val fileSize: String,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.ATTACHMENT
) : StepContentDto
