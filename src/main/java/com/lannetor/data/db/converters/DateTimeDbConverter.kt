package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Stores a DateTime as ISO-8601 text in UTC ("2021-03-04T05:06:07.000Z"), so the stored text sorts
 * in time order and ORDER BY / MAX on these columns follow time.
 */
class DateTimeDbConverter {

    @TypeConverter
    fun toString(value: DateTime?): String? = value?.withZone(DateTimeZone.UTC)?.toString()

    @TypeConverter
    fun fromString(value: String?): DateTime? = value?.let { DateTime.parse(it) }
}
