/*
 * Holds one quiz question as a BaseContentEntity, placed in a course step by the same four
 * position fields as other content blocks.
 */
package com.lannetor.data.models.entities.courses.steps.quizzez

import com.lannetor.data.models.dto.courses.attributes.ImageDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackGeneralDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizFeedbackResultDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizType
import com.lannetor.data.models.entities.courses.steps.BaseContentEntity

/**
 * quizQuestionId is kept apart from the positional index; image and both feedback fields may be
 * null.
 */
data class QuizQuestionEntity(
    override val courseId: Int,
    override val lessonIndex: Int,
    override val stepIndex: Int,
    override val index: Int,

    val type: QuizType,
    val text: String,
    val quizQuestionId: Int,
    val image: ImageDto?,
    val generalFeedback: QuizFeedbackGeneralDto?,
    val resultFeedback: QuizFeedbackResultDto?
) : BaseContentEntity()
