/*
 * Subtitle track with its file url, display label and language code, read from the JSON srclang
 * key; Java-serializable.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubtitlesDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("srclang")
    val srcLang: String,
) : Serializable
