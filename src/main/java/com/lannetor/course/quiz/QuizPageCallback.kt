package com.lannetor.course.quiz

import com.lannetor.data.models.bo.quizzes.QuizResult
import com.lannetor.data.models.bo.quizzes.UserAnswer

/**
 * What the pages of a quiz tell the quiz list that holds them.
 */
interface QuizPageCallback {
    /** The user picked [answers] for the question at [position]. */
    fun onQuestionAnswered(position: Int, answers: List<UserAnswer>)

    /** Moves on from the page at [position]. */
    fun onNextPage(position: Int)

    /** The result of the questions answered so far. */
    fun getQuizResult(): QuizResult

    /** The summary's button was pressed. */
    fun onSummaryAction(state: QuizListFragment.ButtonState)
}
