package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lannetor.data.models.dto.courses.lessons.steps.HotSpotContentDto

/**
 * Reads the hot spots column, the Gson JSON of the whole HotSpotContentDto that
 * toHotSpotContentEntity writes.
 */
class HotSpotContentConverter {

    private val gson = Gson()

    @TypeConverter
    fun toString(value: HotSpotContentDto?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun fromString(value: String?): HotSpotContentDto? =
        value?.let { gson.fromJson(it, HotSpotContentDto::class.java) }
}
