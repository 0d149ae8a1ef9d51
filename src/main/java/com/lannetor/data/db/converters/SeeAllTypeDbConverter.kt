/*
 * Round-trips a SeeAllType through its name, with null staying null. fromString throws if the
 * stored name is no longer a constant.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.SeeAllType

/**
 * Stores SeeAllType by constant name.
 */
class SeeAllTypeDbConverter {

    @TypeConverter
    fun toString(value: SeeAllType?): String? = value?.name

    @TypeConverter
    fun fromString(value: String?): SeeAllType? = value?.let { SeeAllType.valueOf(it) }
}
