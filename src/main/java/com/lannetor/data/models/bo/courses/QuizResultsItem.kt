/*
 * Bundles one quiz score with a list of question attempts, and data-class equality compares both.
 */
package com.lannetor.data.models.bo.courses

import com.lannetor.data.models.entities.courses.QuizQuestionAttemptEntity
import com.lannetor.data.models.entities.courses.QuizScoreEntity

data class QuizResultsItem(val quizScore: QuizScoreEntity, val quizQuestionAttempts: List<QuizQuestionAttemptEntity>)
