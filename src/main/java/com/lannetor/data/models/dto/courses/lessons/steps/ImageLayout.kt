/*
 * Image display sizes; Gson maps the lowercase JSON values small, medium and large onto these
 * constants.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class ImageLayout {
    @SerializedName("small")
    SMALL,

    @SerializedName("medium")
    MEDIUM,

    @SerializedName("large")
    LARGE
}
