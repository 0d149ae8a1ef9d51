/*
 * Checks the Room type converters on their own, with no database. Date-times become UTC ISO text,
 * lists and the step-type enum survive a round trip, and empty strings left by a migration read
 * back as defaults.
 */
package com.lannetor.data.db.converters

import com.lannetor.data.models.dto.courses.lessons.steps.ImageLayout
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.lessons.steps.SubtitlesDto
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DbConvertersTest {

    @Test
    fun dateTimesAreStoredAsUtcTextThatSortsInTimeOrder() {
        val converter = DateTimeDbConverter()
        // 20:00Z, written with a +05:00 offset, so its local text reads as the next day.
        val earlier = DateTime(2021, 3, 5, 1, 0, DateTimeZone.forOffsetHours(5))
        // 23:00Z, written with a -01:00 offset.
        val later = DateTime(2021, 3, 4, 22, 0, DateTimeZone.forOffsetHours(-1))

        // The first value is 20:00Z and the second 23:00Z, although their local dates are the 5th
        // and the 4th; written in UTC, their texts compare in time order.
        val earlierText = converter.toString(earlier)!!
        val laterText = converter.toString(later)!!

        assertEquals("2021-03-04T20:00:00.000Z", earlierText)
        assertTrue(earlierText < laterText)
        // Only the millis are compared, because the zone read back may differ from -01:00.
        assertEquals(later.millis, converter.fromString(laterText)!!.millis)
    }

    @Test
    fun listsAndEnumsRoundTrip() {
        val subtitles = listOf(SubtitlesDto("https://cdn/en.vtt", "English", "en"))
        val subtitlesConverter = SubtitlesDbConverter()
        // Subtitles are stored as text and rebuilt into equal objects.
        assertEquals(subtitles, subtitlesConverter.fromString(subtitlesConverter.toString(subtitles)))

        val ids = listOf(5, 3, 9)
        val idsConverter = IntsListDbConverter()
        assertEquals(ids, idsConverter.fromString(idsConverter.toString(ids)))

        val stepTypeConverter = StepTypeDbConverter()
        // Every StepType value is tried, so a constant that has no mapping fails here.
        StepType.values().forEach { assertEquals(it, stepTypeConverter.fromString(stepTypeConverter.toString(it))) }
    }

    @Test
    fun videoColumnsAddedByMigration27To28ReadBack() {
        // MIGRATION_27_28 fills existing rows with '' for layout and subtitles.
        assertEquals(ImageLayout.LARGE, ImageLayoutDbConverter().fromString(""))
        // A stored name reads back as its own constant, unlike the empty default.
        assertEquals(ImageLayout.SMALL, ImageLayoutDbConverter().fromString("SMALL"))
        // Empty text reads back as an empty subtitle list.
        assertEquals(emptyList<SubtitlesDto>(), SubtitlesDbConverter().fromString(""))
    }
}
