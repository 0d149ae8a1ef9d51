/*
 * Saves each answered question as a QuizQuestionAttempts row through SyncRepository. Each row is
 * tagged with the user id, the course step and whether the answer was right.
 */
package com.lannetor.course.quiz.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.QuizAnswer
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion
import com.lannetor.data.models.bo.quizzes.QuizQuestionAttempts
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.utils.TimeTrackerService

class QuizPageViewModel(
    private val sessionHolder: SessionHolder,
    private val syncRepository: SyncRepository,
    private val courseRepository: CourseRepository,
    private val trackerService: TimeTrackerService
) : ViewModel() {

    /** Keeps the picked answers for the quiz score sent with it (SyncQuizScoresWorker). */
    fun saveAnswer(courseStepId: Int, question: QuizQuestion, answers: List<QuizAnswer>, correct: Boolean) {
        // The chosen answers are stored by their text, not by position.
        syncRepository.createQuizQuestionAttempt(
            QuizQuestionAttempts(question.quizQuestionId, courseStepId, sessionHolder.getUserId(), correct, answers.map { it.text })
        )
    }
}
