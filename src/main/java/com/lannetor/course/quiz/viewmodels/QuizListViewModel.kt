/*
 * Keeps one quiz run. init fixes the question order and count, the pages report answers by
 * position into a map, and quizResult scores that map against the questions. Scoring also writes
 * back to the question objects by marking userSelected answers. On a pass it resets the stored
 * attempts and completes the step. The summary's ButtonState comes from the pass, next-step and
 * cool-down checks.
 */
package com.lannetor.course.quiz.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.camera.CameraXHandler
import com.lannetor.course.quiz.QuizListFragment.ButtonState
import com.lannetor.course.workers.QuizImagesHelper
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.quizzes.QuizResult
import com.lannetor.data.models.bo.quizzes.UserAnswer
import com.lannetor.data.models.extensions.isAnsweredRightBy
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.QuizRepository
import com.lannetor.utils.CoolDownScheduler
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.UIThreadGuardian
import java.util.concurrent.TimeUnit

/**
 * Holds the questions of the running quiz and the user's answers, and scores them.
 */
class QuizListViewModel(
    private val sessionHolder: SessionHolder,
    private val progressesRepository: ProgressesRepository,
    private val quizImagesHelper: QuizImagesHelper,
    private val courseRepository: CourseRepository,
    private val cameraXHandler: CameraXHandler,
    private val permissionsHandler: PermissionsHandler,
    private val uiThreadGuardian: UIThreadGuardian,
    private val quizRepository: QuizRepository
) : ViewModel() {

    lateinit var step: QuizStep
        private set
    private var startTimeMs = 0L
    private var hasNextStep = false
    /**
     * Keyed by question position in step.questions; a later answer for a position replaces the
     * earlier one.
     */
    private val answers = mutableMapOf<Int, List<UserAnswer>>()

    /** Shuffles and limits the questions as the quiz's settings ask, once per quiz run. */
    fun init(quizStep: QuizStep, startTimeMs: Long, hasNextStep: Boolean) {
        // A second call, for instance after the view is recreated, keeps the first run's order and
        // count.
        if (this::step.isInitialized) return
        this.startTimeMs = startTimeMs
        this.hasNextStep = hasNextStep
        val settings = quizStep.settings
        var questions = if (settings.shuffleQuestions) quizStep.questions.shuffled() else quizStep.questions
        // The limit applies only from 1 up to one less than the question count. With 10 questions,
        // a limit of 5 keeps the first 5, while 0, 10 or 12 keep all 10.
        settings.numberOfQuestions?.takeIf { it in 1 until questions.size }?.let { questions = questions.take(it) }
        // The answers are shuffled in copies of the questions, and the copied step is what the
        // pages and scoring use.
        if (settings.shuffleAnswers) questions = questions.map { it.copy(answers = it.answers.shuffled()) }
        step = quizStep.copy(questions = questions)
    }

    fun onQuestionAnswered(position: Int, userAnswers: List<UserAnswer>) {
        answers[position] = userAnswers
    }

    /**
     * A question scores when its picks are right (isAnsweredRightBy); the quiz passes at the step's
     * passing percentage. A passed quiz's step is done and its attempts start over. The picked
     * answers are marked userSelected for the summary.
     */
    fun quizResult(): QuizResult {
        val questions = step.questions
        // An unanswered question counts as an empty pick list.
        val userAnswers = questions.indices.map { answers[it] ?: emptyList() }
        val correct = questions.indices.count { questions[it].isAnsweredRightBy(userAnswers[it]) }
        questions.forEachIndexed { i, question ->
            question.answers.forEachIndexed { a, answer -> answer.userSelected = userAnswers[i].any { it.position == a } }
        }
        // Integer division floors the score: 2 right out of 3 gives 66, which fails a passing
        // percentage of 67.
        val progress = if (questions.isEmpty()) 0 else correct * 100 / questions.size
        val passed = progress >= step.settings.passingScorePercentage
        val state = when {
            passed && hasNextStep -> ButtonState.CONTINUE
            passed -> ButtonState.RATE_COURSE
            // The cool-down is checked only for a failed quiz, using the step's attempt count.
            CoolDownScheduler().calculateCoolDownTime(attempts = step.attempts).isAfterNow -> ButtonState.COOL_DOWN
            else -> ButtonState.RETRY
        }
        if (passed) {
            quizRepository.resetQuizAttempts(step.courseId, step.courseStepId, sessionHolder.getUserId())
            progressesRepository.completeStep(sessionHolder.getUserId(), step) {}
        }
        // The elapsed time is counted from the start time passed in the nav args and truncated to
        // whole seconds.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTimeMs).toInt()
        return QuizResult(passed, step.title, seconds, step.attempts, progress, questions, userAnswers, state)
    }
}
