/*
 * Pairs a required course with an optional second course, which may be null.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.bo.courses.CourseItem

data class PairOfCourses(val first: CourseItem, val second: CourseItem?)
