package com.lannetor.glide

/**
 * How a loaded image is cut to its view: CENTER fills it (center crop), CIRCLE makes a round
 * image, e.g. for avatars.
 */
enum class CropOptions {
    CENTER,
    CIRCLE
}
