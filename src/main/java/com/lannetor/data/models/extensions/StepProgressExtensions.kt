/*
 * Computes lesson progress from step lists in three forms (entity, business object, DTO), converts
 * steps between those forms, and finds the next unfinished step. Progress counts as full once
 * every quiz step is completed. Otherwise it is the share of completed steps.
 */
package com.lannetor.data.models.extensions

import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.progress.CourseProgress
import com.lannetor.data.models.bo.courses.progress.StepProgress
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.dto.courses.progress.StepProgressDto
import com.lannetor.data.models.entities.progresses.StepProgressEntity

fun List<StepProgressEntity>.calcProgress(): Float {
    // A list without quiz steps never takes the 1f branch. Example: steps [QUIZ done, TEXT not
    // done] give 1f, not 0.5.
    return if (allQuizzesDone()) 1f else calcCompletion()
}

private fun List<StepProgressEntity>.calcCompletion(): Float {
    val completedSteps = this.filter { it.completed }
    // Example: 3 of 4 steps completed gives 0.75. An empty list gives 0f / 0f, which is NaN.
    return completedSteps.size.toFloat() / this.size.toFloat()
}

fun List<StepProgressEntity>.allQuizzesDone(): Boolean {
    val quizzes = this.filter { it.type == StepType.QUIZ }
    // Returns false when the list has no quiz steps, so callers then fall back to the completion
    // fraction.
    return quizzes.isNotEmpty() && quizzes.all { it.completed }
}

fun List<StepProgress>.areQuizzesDone(): Boolean {
    val quizzes = this.filter { it.type == StepType.QUIZ }
    return quizzes.isNotEmpty() && quizzes.all { it.completed }
}

@Deprecated("")
fun List<StepProgress>.calculateProgress(): Float {
    return if (areQuizzesDone()) 1f else calculateCompletion()
}

private fun List<StepProgress>.calculateCompletion(): Float {
    val completedSteps = this.filter { it.completed }
    return completedSteps.size.toFloat() / this.size.toFloat()
}

fun List<StepProgressDto>.areDtoQuizzesDone(): Boolean {
    val quizzes = this.filter { it.type == StepType.QUIZ }
    return quizzes.isNotEmpty() && quizzes.all { it.completed }
}

fun StepProgress.toStepProgressDto(): StepProgressDto {
    // Only quiz steps carry attempts into the DTO. Other step types use the three-argument
    // constructor.
    return if (type == StepType.QUIZ) {
        StepProgressDto(
            type,
            completed,
            timeSpent,
            attempts
        )
    } else {
        StepProgressDto(
            type,
            completed,
            timeSpent
        )
    }
}

fun StepProgressDto.toStepProgressEntity(
    courseId: Int,
    userId: Int,
    lessonIndex: Int,
    index: Int
): StepProgressEntity {
    return StepProgressEntity(
        courseId,
        userId,
        lessonIndex,
        index,
        type,
        completed,
        attempts,
        timeSpent,
        0
    )
}

fun List<StepProgress>.increaseStep(completedStepIndex: Int, progress: CourseProgress): StepLocation {
    // Scans forward from the step after completedStepIndex and wraps around. Example: size 5 and
    // index 3 check 4, 0, 1, 2. The completed index itself is never checked.
    for (increment in 1 until size) {
        val i = (completedStepIndex + increment) % size
        if (!get(i).completed) {
            return progress.mapFromIndex(i)
        }
    }

    // Reached when every other step is completed, or when the list has fewer than two items.
    return StepLocation.firstStep(progress.courseId)
}
