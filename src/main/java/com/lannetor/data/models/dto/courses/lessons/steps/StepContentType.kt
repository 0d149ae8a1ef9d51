/*
 * Lists the kinds of content block a step can hold, each mapped by Gson to the lowercase JSON
 * string in its annotation.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

enum class StepContentType {
    @SerializedName("text")
    TEXT,

    @SerializedName("quote")
    QUOTE,

    @SerializedName("image")
    IMAGE,

    @SerializedName("video")
    VIDEO,

    @SerializedName("divider")
    DIVIDER,

    @SerializedName("list")
    LIST,

    @SerializedName("audio")
    AUDIO,

    @SerializedName("gallery")
    GALLERY,

    @SerializedName("tabs")
    TABS,

    @SerializedName("attachment")
    ATTACHMENT,

    @SerializedName("flashcards")
    FLASHCARDS,

    @SerializedName("hotspot")
    HOTSPOT,

    @SerializedName("embedded360")
    EMBEDDED360,

    /**
     * Has no annotation, so Gson matches it only by its own constant name.
     */
    UKNOWN,
}
