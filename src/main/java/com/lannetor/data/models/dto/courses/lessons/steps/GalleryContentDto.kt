/*
 * Describes a gallery step as a list of images, typed GALLERY unless told otherwise.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

data class GalleryContentDto(
    @SerializedName("images")
    val images: List<ImageContentDto>,
    @SerializedName("type")
    override val type: StepContentType = StepContentType.GALLERY
): StepContentDto
