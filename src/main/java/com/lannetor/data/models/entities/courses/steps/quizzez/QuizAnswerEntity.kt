/*
 * One quiz answer, keyed by course, lesson, step, question and its own index.
 */
package com.lannetor.data.models.entities.courses.steps.quizzez

data class QuizAnswerEntity(
    val courseId: Int,
    val lessonIndex: Int,
    val stepIndex: Int,
    val questionIndex: Int,
    val index: Int,
    val text: String,
    val correct: Boolean
)
