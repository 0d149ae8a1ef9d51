/*
 * Room writes a StepType through toString and reads it through fromString. A stored name unknown
 * to StepType makes valueOf throw, which fails the read.
 */
package com.lannetor.data.db.converters

import androidx.room.TypeConverter
import com.lannetor.data.models.dto.courses.lessons.steps.StepType

/**
 * Stores StepType by constant name.
 */
class StepTypeDbConverter {

    @TypeConverter
    fun toString(value: StepType?): String? = value?.name

    @TypeConverter
    fun fromString(value: String?): StepType? = value?.let { StepType.valueOf(it) }
}
