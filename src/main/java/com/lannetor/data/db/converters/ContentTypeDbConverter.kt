/*
 * Room calls toString when it writes a ContentType field and fromString when it reads one back;
 * null stays null in both directions.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.ContentType

/**
 * Stores ContentType by constant name.
 */
class ContentTypeDbConverter {

    @TypeConverter
    fun toString(value: ContentType?): String? = value?.name

    /**
     * valueOf throws on a stored name that is no longer a constant.
     */
    @TypeConverter
    fun fromString(value: String?): ContentType? = value?.let { ContentType.valueOf(it) }
}
