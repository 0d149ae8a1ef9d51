package com.lannetor.data.models.extensions

import com.lannetor.data.models.bo.courses.progress.LessonProgress
import com.lannetor.data.models.bo.courses.progress.StepProgress
import com.lannetor.data.models.dto.courses.lessons.steps.StepType
import com.lannetor.data.models.entities.progresses.LessonProgressEntity

/**
 * Converts a [LessonProgressEntity] to a [LessonProgress]
 *
 * @param steps the list of steps
 */
fun LessonProgressEntity.toLessonProgress(steps: List<StepProgress>) = LessonProgress(
    courseId = courseId,
    userId = userId,
    index = index,
    steps = steps
)

/**
 * Checks whether the Quiz step of the lesson has been completed.
 */
fun LessonProgress.completed(): Boolean {
    // A lesson counts as completed only through its quizzes. A lesson with no QUIZ step throws
    // IllegalStateException instead of returning false.
    steps.find { it.type == StepType.QUIZ }?.let {
        return steps.areQuizzesDone()
    } ?: throw IllegalStateException("A Lesson must contain a Quiz.")
}
