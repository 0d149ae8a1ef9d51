package com.lannetor.di.gsonserializers

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout

/**
 * Matches the lower-cased layout names exactly. Any other string, including other casings, yields
 * LARGE.
 */
fun String.layoutTypeFromString(): ImageLayout {
  return when (this) {
    ImageLayout.SMALL.toString().lowercase() -> ImageLayout.SMALL
    ImageLayout.MEDIUM.toString().lowercase() -> ImageLayout.MEDIUM
    ImageLayout.LARGE.toString().lowercase() -> ImageLayout.LARGE
    else -> ImageLayout.LARGE
  }
}
