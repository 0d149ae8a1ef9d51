package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of ids, such as a group's course ids, as a JSON array.
 */
class IntsListDbConverter {

    private val gson = Gson()
    private val type = object : TypeToken<List<Int>>() {}.type

    @TypeConverter
    fun toString(value: List<Int>?): String? = value?.let { gson.toJson(it, type) }

    @TypeConverter
    fun fromString(value: String?): List<Int>? =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, type)
}
