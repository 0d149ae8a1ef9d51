package com.lannetor.course

import com.lannetor.data.models.dto.courses.attributes.RequiredAction

/**
 * Tells what the user must do before the course (or its certificate) opens, e.g. pay for it.
 */
interface RequiredActionsHandler {
    fun checkRequiredAction(courseId: Int, callback: (requiredAction: RequiredAction?) -> Unit)
}
