/*
 * Stores a user's SCORM runtime XML for one course; registrationInstance may be null.
 */
package com.lannetor.data.models.entities.progresses

data class ScormProgressEntity(
    var id: String,
    var registrationInstance: String?,
    var courseId: Int,
    var userId: Int,
    var runtimeXml: String
)
