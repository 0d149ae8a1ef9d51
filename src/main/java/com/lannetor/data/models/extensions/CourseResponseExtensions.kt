/*
 * Formats a course's meta text as its duration's medium printable form.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.dto.courses.CourseDto

fun CourseDto.formatMetaText() = duration.mediumPrintable
