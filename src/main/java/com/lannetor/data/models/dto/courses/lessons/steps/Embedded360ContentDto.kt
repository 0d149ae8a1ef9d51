/*
 * Describes an EMBEDDED360 step read from JSON, carrying url, s3Key and layout as plain strings.
 * The constructor defaults type to EMBEDDED360.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class Embedded360ContentDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("s3_key")
    val s3Key: String,
    @SerializedName("layout")
    val layout: String,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.EMBEDDED360
): StepContentDto
