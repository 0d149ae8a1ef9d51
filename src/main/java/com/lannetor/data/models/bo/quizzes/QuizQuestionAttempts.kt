/*
 * Records one user's attempt at a quiz question in a course step: the chosen options and their
 * correctness.
 */
package com.lannetor.data.models.bo.quizzes

data class QuizQuestionAttempts(val quizQuestionId: Int,
                                val courseStepId: Int,
                                val userId: Int,
                                val correct: Boolean,
                                val selectedOptions: List<String>)
