/*
 * Room writes a List<String> as a JSON array with toString and reads it with fromString. A null or
 * empty column reads back as an empty list.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings as a JSON array.
 */
class StringsListDbConverter {

    private val gson = Gson()
    /**
     * Without this TypeToken, Gson would not know the element type of the list.
     */
    private val type = object : TypeToken<List<String>>() {}.type

    @TypeConverter
    fun toString(value: List<String>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<String>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
