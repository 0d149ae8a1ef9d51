/*
 * Pairs an optional description with a mutable `loaded` flag that starts false.
 */
package com.lannetor.data.models.bo.courses

data class PairOfCoursesEmptyState(val description: String? = null, var loaded: Boolean = false)
