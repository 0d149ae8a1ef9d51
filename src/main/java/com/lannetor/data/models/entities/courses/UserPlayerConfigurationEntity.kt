/*
 * Mutable record of one user's course, version, registration instance and legacyData.
 */
package com.lannetor.data.models.entities.courses

data class UserPlayerConfigurationEntity (
        var userId: Int,
        var courseId: Int,
        var courseVersion: Int,
        var registrationInstance: Int,
        var legacyData: String
)
