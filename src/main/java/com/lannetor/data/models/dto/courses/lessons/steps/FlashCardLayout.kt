/*
 * Lists the two FlashCardLayout values, which Gson reads from the strings "title" and "image".
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class FlashCardLayout {
    @SerializedName("title")
    TITLE,
    @SerializedName("image")
    IMAGE
}
