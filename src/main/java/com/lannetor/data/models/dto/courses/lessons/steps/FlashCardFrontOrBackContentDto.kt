/*
 * Holds one side of a flashcard: optional text and image, both null by default, plus a required
 * layout. @Parcelize generates the Parcelable implementation.
 */
package com.lannetor.data.models.dto.courses.lessons.steps

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlashCardFrontOrBackContentDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("image")
    val image: ImageContentDto? = null,
    @SerializedName("layout")
    val layout: FlashCardLayout
) : Parcelable
