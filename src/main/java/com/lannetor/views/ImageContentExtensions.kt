package com.lannetor.views

import com.lannetor.data.models.bo.courses.lessons.steps.content.ImageContent
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotMediaDto
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto

/**
 * An image nested in another block (tab, gallery, hotspot, flash card) as a stand-alone image:
 * its position fields are zero, since it is placed by its parent block.
 */
fun ImageContentDto.toImageContent(): ImageContent =
    ImageContent(0, 0, 0, 0, url = id, layout = layout, width = width, height = height, caption = caption)

fun HotSpotMediaDto.toImageContent(): ImageContent =
    ImageContent(0, 0, 0, 0, url = id, layout = layout, width = width, height = height, caption = caption)
