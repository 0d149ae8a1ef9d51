package com.lannetor.extensions

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Parses an ISO-8601 date-time such as "1970-01-01T00:00:00Z", keeping the offset it carries.
 */
fun String.toDate(): DateTime = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(this)

@JvmName("parseDate")
fun toDate(value: String): DateTime = value.toDate()

/**
 * ISO-8601 with milliseconds in the date's own zone, e.g. "1970-01-01T00:00:00.000Z" for UTC.
 */
fun DateTime.toIsoString(): String = ISODateTimeFormat.dateTime().print(this)

@JvmName("printIsoString")
fun toIsoString(date: DateTime): String = date.toIsoString()

/**
 * Day, month name and year, e.g. "05 March 2024".
 */
fun DateTime.prettyDayMonthYear(): String = toString("dd MMMM yyyy")
