/*
 * Pairs a course id with a legacyData string; both fields can be reassigned.
 */
package com.lannetor.data.models.entities.courses

data class DefaultPlayerConfigurationEntity(
    var courseId: Int,
    var legacyData: String
)
