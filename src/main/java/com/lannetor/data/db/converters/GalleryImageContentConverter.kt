/*
 * Converts a List<ImageContentDto> to JSON on write and back on read. A null list writes null, but
 * a null or "" column reads as an empty list.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetor.data.models.dto.courses.lessons.steps.ImageContentDto

/**
 * Stores gallery images as a JSON array.
 */
class GalleryImageContentConverter {

    private val gson = Gson()
    /**
     * The full generic type tells Gson to parse the elements as ImageContentDto rather than as
     * maps.
     */
    private val type = object : TypeToken<List<ImageContentDto>>() {}.type

    @TypeConverter
    fun toString(value: List<ImageContentDto>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<ImageContentDto>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
