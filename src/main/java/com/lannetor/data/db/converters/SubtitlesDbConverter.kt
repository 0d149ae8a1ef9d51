package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto

/**
 * Stores subtitles as a JSON array. Rows added by MIGRATION_27_28 hold an empty text, which reads back as no subtitles.
 */
class SubtitlesDbConverter {

    private val gson = Gson()
    private val type = object : TypeToken<List<SubtitlesDto>>() {}.type

    @TypeConverter
    fun toString(value: List<SubtitlesDto>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<SubtitlesDto>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
