package com.lannetor.course

import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.data.models.entities.courses.CoursePaymentStatusEntity
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.CourseRepository

import java.util.concurrent.Executor

class RequiredActionsHandlerImpl(
    val courseRepository: CourseRepository,
    private val courseCompletionsRepository: CourseCompletionsRepository,
    private val diskIo: Executor,
    private val sessionHolder: SessionHolder,
): RequiredActionsHandler {

    /**
     * The callback runs on the diskIo thread, exactly once on every path.
     */
    override fun checkRequiredAction(courseId: Int, callback: (requiredAction: RequiredAction?) -> Unit) {
        diskIo.execute {
            val userId = sessionHolder.getUserId()
            val coursePaymentStatus: CoursePaymentStatusEntity? = courseRepository.getCoursePaymentStatus(userId, courseId)
            val courseEntity = courseRepository.getCourseById(userId, courseId)

            val courseCompletion: CourseCompletion? = courseCompletionsRepository.queryCourseCompletion(userId, courseId)
            val courseProgressList: List<CourseProgressEntity>? = courseRepository.queryCourseProgress(userId, courseId)

            // if there is no course progress or course completion data, then it requires no action
            if(courseCompletion == null && courseProgressList.isNullOrEmpty()) {
                // A user with no progress and no completion for this course needs nothing.
                callback(null)
                return@execute
            }

            // course progress exists for a priced course without a payment status
            // and the user is not free to enroll -> payment is needed
            if(!courseProgressList.isNullOrEmpty() && ((courseEntity?.price?.amountCents ?: 0) > 0)
                        && coursePaymentStatus == null && !sessionHolder.isFreeToEnroll) {
                callback(RequiredAction.PAYMENT_NEEDED)
                return@execute
            }

            // course progress is empty but course completion is not null -> return the action of the completion
            if(courseCompletion != null && courseProgressList.isNullOrEmpty()) {
                // With completion only, the action comes from the completion; it may be null.
                val courseCompletionActionable: RequiredAction? = RequiredAction.getActionOfCompletion(courseCompletion)
                callback(courseCompletionActionable)
                return@execute
            }

            // course progress is empty, course completion is not null and the course has a price
            // while the user is not free to enroll -> payment is needed
            if(courseCompletion != null && courseProgressList.isNullOrEmpty() && !sessionHolder.isFreeToEnroll
                    && ((courseEntity?.price?.amountCents ?: 0) > 0)) {
                callback(RequiredAction.PAYMENT_NEEDED)
                return@execute
            }

            // Progress exists, and the course is free, already has a payment status, or the user
            // is free to enroll.
            callback(null)
        }
    }
}
