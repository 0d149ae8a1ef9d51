package com.lannetor.data.models.extensions

import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.progress.CourseProgress
import com.lannetor.data.models.bo.courses.progress.LessonProgress
import com.lannetor.data.models.bo.courses.progress.StepProgress
import com.lannetor.data.models.dto.courses.progress.BackendCourseProgressContentDto
import com.lannetor.data.models.dto.courses.progress.BackendCourseProgressDto
import com.lannetor.data.models.dto.courses.progress.CourseProgressDto
import com.lannetor.data.models.dto.courses.progress.LessonProgressDto
import com.lannetor.data.models.entities.progresses.CourseProgressEntity
import com.lannetor.extensions.toDate
import com.lannetor.extensions.toIsoString
import com.lannetor.repositories.ProgressOrigin
import org.joda.time.DateTimeZone

/**
 * Converts a [CourseProgress] to a [BackendCourseProgressDto] in order to send it to the backend.
 *
 * @param courseId the courseId associated to this BackendCourseProgressDto
 */
fun CourseProgress.toBackendCourseProgress(courseId: Int?): BackendCourseProgressDto {
    // Timestamps are converted to UTC before formatting, so the backend gets ISO strings that do
    // not depend on the device time zone. The user id is sent as a string.
    val result = BackendCourseProgressContentDto(
        courseId = courseId,
        lessons = lessons.map { lesson ->
            LessonProgressDto(
                steps = lesson.steps.map { it.toStepProgressDto() }
            )
        },
        photos = photos,
        createdAt = createdAt.toDateTime(DateTimeZone.UTC).toIsoString(),
        updatedAt = updatedAt.toDateTime(DateTimeZone.UTC).toIsoString(),
        userId = userId.toString()
    )
    return BackendCourseProgressDto(result)
}

/**
 * Missing creation and update dates are set to the epoch on the receiver before converting.
 */
fun CourseProgressDto.toCourseProgressEntity(courseId: Int): CourseProgressEntity {
    // This changes the receiver: after the call, its null dates stay set to the epoch.
    if (createdAt == null) {
        createdAt = "1970-01-01T00:00:00Z".toDate()
    }
    if (updatedAt == null) {
        updatedAt = "1970-01-01T00:00:00Z".toDate()
    }
    // Entities built from a backend DTO are always tagged with the ONLINE origin in lowercase.
    return CourseProgressEntity(
        progressId = id,
        courseId = courseId,
        userId = userId,
        timeLeftInTraining = leftTime,
        photos = photos,
        createdAt = createdAt,
        updatedAt = updatedAt,
        scormRegistrationId = scormRegistrationId,
        origin = ProgressOrigin.ONLINE.name.lowercase()
    )
}

fun CourseProgressEntity.toCourseProgress(lessonsProgress: List<LessonProgress>) = CourseProgress(
    progressId = progressId,
    courseId = courseId,
    userId = userId,
    timeLeftInTraining = timeLeftInTraining,
    photos = photos,
    lessons = lessonsProgress,
    createdAt = createdAt,
    updatedAt = updatedAt,
    registrationInstance = scormRegistrationId
)

/**
 * Checks whether a user is enrolled into a certain course.
 */
val CourseProgress.isEnrolled: Boolean
    get() = progressId != null

/**
 * Gives the fraction of completed steps across all lessons. When areDtoQuizzesDone() holds for a
 * lesson, all its steps count as completed. For example, a 4-step lesson with quizzes done and 1
 * step marked, plus a 6-step lesson with 3 steps marked, gives (4 + 3) / 10 = 0.7.
 */
fun CourseProgressDto.calculateProgress(): Float {
    var completed = 0
    var total = 0

    lessons.forEach {
        total += it.steps.size
        if (it.steps.areDtoQuizzesDone()) {
            completed += it.steps.size
        } else {
            completed += it.steps.filter { step -> step.completed }.count()
        }
    }

    return if (total == 0) 0F else completed.toFloat() / total.toFloat()
}

/**
 * Flattens the [CourseProgress] object's lessons steps and returns one list that contains all steps
 * for the whole course.
 */
fun CourseProgress.flatten(): List<StepProgress> {
    val results: MutableList<StepProgress> = mutableListOf()
    lessons.forEach {
        it.steps.forEach { step ->
            results.add(step)
        }
    }
    return results
}

/**
 * Retrieve next step that is not completed with an assumption that user should finish steps in order
 * provided.
 */
fun CourseProgress.nextStep(): StepLocation {

    // when progress is either not started or all steps are completed
    if (this.progress == 0F || this.progress == 1F) {
        return StepLocation.firstStep(courseId)
    }

    lessons.forEach { lesson ->
        lesson.steps.forEach { it.completed }
    }
    val flattenedSteps = flatten()
    // The scan runs backwards, so the step after the last completed one is chosen even if earlier
    // steps are still open.
    for (i in (flattenedSteps.size - 1) downTo 0) {
        val step = flattenedSteps[i]
        if (step.completed) {
            return flattenedSteps.increaseStep(i, this)
        }
    }

    return StepLocation.firstStep(courseId)
}

/**
 * Gets the next [StepLocation] in a [CourseProgress] progress.
 *
 * @return the next course step to go to, based on the current step
 */
fun CourseProgress.nextStepLocation(): StepLocation {
    // Unlike nextStep, a fully completed course throws here instead of going back to the first
    // step.
    return when {
        progress == 0F -> StepLocation(courseId, 0, 0)
        progress == 1F -> throw IllegalStateException("All progress done. There is no next step to go to.")
        else -> flatten().let { flattenedSteps ->
            for (i in (flattenedSteps.size - 1) downTo 0) {
                with(flattenedSteps[i]) {
                    if (completed) {
                        return flattenedSteps.increaseStep(i, this@nextStepLocation)
                    }
                }
            }
            // Reached only when no step is marked completed.
            return StepLocation(courseId, 0, 0)
        }
    }
}

/**
 *  Mapping the absolute step index to appropriate lesson and step within the lesson
 *
 * @receiver CourseProgress whose lessons need to be searched
 * @param index number which maps to an absolute step within course
 */
fun CourseProgress.mapFromIndex(index: Int): StepLocation {
    // The index counts steps across all lessons in order. For example, lessons of 3 and 2 steps
    // map index 4 to lesson 1, step 1.
    var currentCount = 0
    lessons.forEachIndexed { lessonIndex, lesson ->
        lesson.steps.forEachIndexed { stepIndex, step ->
            if (currentCount == index) {
                return StepLocation(
                    courseId = courseId,
                    lessonIndex = lessonIndex,
                    stepIndex = stepIndex,
                    courseStepId = step.courseStepId
                )
            } else {
                currentCount++
            }
        }
    }
    // Thrown when the index is negative or not below the total number of steps.
    throw IllegalStateException("Mapping went wrong. This should never happen!")
}
