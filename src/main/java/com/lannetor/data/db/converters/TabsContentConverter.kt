/*
 * Room writes a List<TabsDataContentDto> as JSON text and parses it back on read. A null or ""
 * column reads as an empty list rather than null.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannetor.data.models.dto.courses.lessons.steps.TabsDataContentDto

/**
 * Stores the tabs of a tabs block as a JSON array.
 */
class TabsContentConverter {

    private val gson = Gson()
    /**
     * The TypeToken keeps the element type, so Gson builds TabsDataContentDto objects instead of
     * maps.
     */
    private val type = object : TypeToken<List<TabsDataContentDto>>() {}.type

    @TypeConverter
    fun toString(value: List<TabsDataContentDto>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<TabsDataContentDto>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
