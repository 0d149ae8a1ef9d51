package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout

/**
 * Stores ImageLayout by constant name. Rows added by MIGRATION_27_28 hold an empty layout, which
 * reads back as LARGE, the layout an unknown name gets from the API too.
 */
class ImageLayoutDbConverter {

    @TypeConverter
    fun toString(value: ImageLayout?): String? = value?.name

    @TypeConverter
    fun fromString(value: String?): ImageLayout? =
        value?.let { name -> ImageLayout.values().firstOrNull { it.name == name } ?: ImageLayout.LARGE }
}
