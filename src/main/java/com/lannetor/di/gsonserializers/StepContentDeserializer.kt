package com.lannetor.di.gsonserializers

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout

/**
 * Matches the lower-cased layout names exactly. Any other string, including other casings, yields
 * LARGE.
 */
fun String.layoutTypeFromString(): ImageLayout {
  return when (this) {
    ImageLayout.SMALL.toString().toLowerCase() -> ImageLayout.SMALL
    ImageLayout.MEDIUM.toString().toLowerCase() -> ImageLayout.MEDIUM
    ImageLayout.LARGE.toString().toLowerCase() -> ImageLayout.LARGE
    else -> ImageLayout.LARGE
  }
}
