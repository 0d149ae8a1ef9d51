/*
 * Both directions map null to null: Room writes with toString and reads with fromString.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.Currency

/**
 * Stores Currency by constant name.
 */
class CurrencyDbConverter {

    @TypeConverter
    fun toString(value: Currency?): String? = value?.name

    /**
     * An unknown stored name makes valueOf throw IllegalArgumentException.
     */
    @TypeConverter
    fun fromString(value: String?): Currency? = value?.let { Currency.valueOf(it) }
}
