/*
 * Writes a PurchaseStatus as its name and reads it back with valueOf. Renaming a constant breaks
 * reading the rows stored under the old name.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.entities.courses.PurchaseStatus

/**
 * Stores PurchaseStatus by constant name.
 */
class PurchaseStatusDbConverter {

    @TypeConverter
    fun toString(value: PurchaseStatus?): String? = value?.name

    @TypeConverter
    fun fromString(value: String?): PurchaseStatus? = value?.let { PurchaseStatus.valueOf(it) }
}
