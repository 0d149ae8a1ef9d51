/*
 * Builds the quiz result screen as one QuizSummary: score, time, attempts, pass flag, button state
 * and a flat list of question rows, with the answer rows of each expanded question placed right
 * under it. setArguments should run before setData, because a failed quiz uses courseId and
 * courseStepId to update the cooldown and the remote attempts. setData also queues a QuizScore for
 * sync when a step is given. Question clicks change an expanded set that the diskIo executor also
 * reads, so every access locks on that set.
 */
package com.lannetor.course.quiz.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannetor.course.quiz.QuizListFragment
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.quizzes.QuizResult
import com.lannetor.data.models.bo.quizzes.QuizScore
import com.lannetor.data.models.bo.quizzes.ResultAnswer
import com.lannetor.data.models.bo.quizzes.ResultQuestion
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAttemptsRequestDto
import com.lannetor.data.models.extensions.isAnsweredRightBy
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.QuizRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.utils.CoolDownScheduler
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.UIThreadGuardian
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Seconds

class QuizSummaryViewModel(
    private val diskIo: Executor,
    private val quizRepository: QuizRepository,
    private val courseRepository: CourseRepository,
    private val sessionHolder: SessionHolder,
    private val syncRepository: SyncRepository,
    private val timeTrackerService: TimeTrackerService,
    private val uiThreadGuardian: UIThreadGuardian
) : ViewModel() {

    private lateinit var quizResult: QuizResult
    /**
     * Holds the indexes of expanded questions. It is locked because onQuestionClicked changes it
     * on the caller's thread while buildSummaryList reads it on diskIo.
     */
    private val expanded = mutableSetOf<Int>()
    private val summaryLiveData = MutableLiveData<QuizSummary>()
    private var lessonIndex: Int = 0
    private var courseId: Int = 0
    private var courseStepId: Int = 0
    /**
     * Stays false until the coroutine in fetchWebCamEnabled finishes, and is set to false when the
     * course is not found.
     */
    var isWebCamEnabled: Boolean = false
    val recordingDoneLiveData = MutableLiveData<Boolean>()

    val summary: LiveData<QuizSummary>
        get() = summaryLiveData

    fun setArguments(quizStep: QuizStep) {
        courseId = quizStep.courseId
        lessonIndex = quizStep.lessonIndex
        courseStepId = quizStep.courseStepId
        fetchWebCamEnabled()
    }

    /**
     * Must run before any onQuestionClicked, because buildSummaryList reads the lateinit
     * quizResult and would throw if it were unset.
     */
    fun setData(quizResult: QuizResult, quizStep: QuizStep?) {
        this.quizResult = quizResult
        val startTime = timeTrackerService.quizStartTime
        val endTime = DateTime.now()

        quizStep?.let {
            // timeSpent is whole seconds between start and now, e.g. 10:00:00 to 10:02:30 gives
            // 150. syncQuizScores is handed over as the callback to run after the score is
            // created.
            syncRepository.createQuizScore(
                QuizScore(
                    course_step_id = it.courseStepId,
                    startedAt = startTime,
                    endedAt = endTime,
                    timeSpent = Seconds.secondsBetween(startTime, endTime).seconds,
                    userId = sessionHolder.getUserId(),
                    passed = quizResult.isPassed,
                    percentageScore = quizResult.progress.toDouble()
                )
            ) { syncRepository.syncQuizScores() }
        }

        buildSummaryList()

        // This runs once per result, not on question toggles, so a failed quiz updates the
        // cooldown and remote attempts once.
        if (!quizResult.isPassed) {
            updateQuizAttempts()
        }
    }

    private fun fetchWebCamEnabled() {
        viewModelScope.launch(Dispatchers.IO) {
            isWebCamEnabled = courseRepository.getCourseById(sessionHolder.getUserId(), courseId)?.isWebCamEnabled ?: false
        }
    }

    fun onQuestionClicked(position: Int) {
        // Toggles the index. Clicking position 2 twice leaves the set as it was.
        synchronized(expanded) {
            if (expanded.contains(position)) {
                expanded.remove(position)
            } else {
                expanded.add(position)
            }
        }

        diskIo.execute {
            buildSummaryList()
        }
    }

    private fun buildSummaryList() {
        val title = quizResult.quizTitle
        val resultQuestions = quizResult.quizzes
        val userAnswers = quizResult.userAnswers
        val listItems = mutableListOf<Any>()
        // The copy is taken under the lock, so the loop sees a stable set even if later clicks
        // change the original.
        val expandedSnapshot = synchronized(expanded) { expanded.toSet() }

        // With three questions and question 1 expanded with four answers, the list becomes Q0, Q1,
        // A0 to A3, Q2.
        resultQuestions.forEachIndexed { index, quiz ->
            val title = quiz.text
            val quizAnswers = quiz.answers
            // A question counts as correct as the score counts it (isAnsweredRightBy).
            // userAnswers needs an entry for every question index.
            val isCorrect = quiz.isAnsweredRightBy(userAnswers[index])
            val isExpanded = expandedSnapshot.contains(index)

            listItems.add(ResultQuestion(index, title, isCorrect, isExpanded))

            if (isExpanded) {
                quizAnswers.forEachIndexed { answerIndex, resultQuestionAnswer ->
                    listItems.add(ResultAnswer(answerIndex, resultQuestionAnswer.text, resultQuestionAnswer.correct, resultQuestionAnswer.userSelected))
                }
            }
        }

        // last() throws when quizzes is empty. Otherwise the final row gets isLast, whichever kind
        // it is.
        val last = listItems.last()
        if (last is ResultAnswer) {
            last.isLast = true
        } else if (last is ResultQuestion) {
            last.isLast = true
        }

        // postValue is used because this runs both on the caller's thread and on diskIo. If
        // several posts arrive before delivery, only the newest value is kept.
        summaryLiveData.postValue(
            QuizSummary(
                title,
                quizResult.progress,
                quizResult.time,
                quizResult.attempts,
                quizResult.isPassed,
                quizResult.buttonState,
                listItems
            )
        )
    }

    private fun updateQuizAttempts() {
        // Records the cooldown for this step from the current attempt count.
        CoolDownScheduler().apply {
            updateQuizCoolDownTime(
                courseStepId,
                quizRepository,
                quizResult.attempts,
                sessionHolder.getUserId()
            )
        }

        // courseId is sent as courseVersionId, the user id as a string, and lastAttempts as the
        // current time.
        val quizAttemptsRemoteData = QuizAttemptsDto(
            courseVersionId = courseId,
            courseStepId = courseStepId,
            attempts = quizResult.attempts,
            lastAttempts = DateTime.now(),
            userId = sessionHolder.getUserId().toString()
        ).let { QuizAttemptsRequestDto(it) }

        viewModelScope.launch(Dispatchers.IO) {
            courseRepository.createOrUpdateQuizAttemptsRemoteData(quizAttemptsRemoteData)
        }
    }

    /**
     * Does nothing when the webcam is off. Otherwise it posts false at once, then posts true from
     * a block passed to uiThreadGuardian.runOnUiThread with 4000L.
     */
    fun doneRecording() {
        if (isWebCamEnabled) {
            recordingDoneLiveData.postValue(false)
            uiThreadGuardian.runOnUiThread(4000L) {
                recordingDoneLiveData.postValue(true)
            }
        }
    }

    /**
     * items mixes ResultQuestion and ResultAnswer rows, which is why it is typed as List<Any>.
     */
    data class QuizSummary(
        val title: String,
        val score: Int,
        val time: Int,
        val attempts: Int,
        val isQuizPassed: Boolean,
        val state: QuizListFragment.ButtonState,
        val items: List<Any>
    )
}
