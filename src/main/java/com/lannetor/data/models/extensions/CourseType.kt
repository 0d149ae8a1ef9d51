/*
 * Enumerates the two course kinds a course can have: native and SCORM.
 */
package com.lannetor.data.models.extensions

enum class CourseType {
    NATIVE,
    SCORM
}
