/*
 * Room writes a List<FlashCardsDto> as JSON text and parses it back on read. A null or empty
 * column reads as an empty list, not null.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetor.data.models.dto.courses.lessons.steps.FlashCardsDto

/**
 * Flash cards are stored as the Gson JSON array that toFlashCardContentEntity writes.
 */
class FlashCardContentConverter {

    private val gson = Gson()
    /**
     * The TypeToken keeps the element type that erasure drops, so Gson builds FlashCardsDto
     * objects instead of generic maps.
     */
    private val type = object : TypeToken<List<FlashCardsDto>>() {}.type

    @TypeConverter
    fun toString(value: List<FlashCardsDto>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<FlashCardsDto>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
