/*
 * Prepares the quiz intro page. init reads the step and its neighbours from the page arguments.
 * queryCourse then observes the course and, on its first arrival, fetches the remote attempts.
 * refreshAttempts reads the stored row and starts a one-second countdown toward the next allowed
 * attempt. updateQuizAttempts counts a started attempt on the step and stores it. The camera
 * handler reports face detection into faceDetectedLiveData and is cleaned up when the view model
 * is cleared. init must run before any other call, since the others read step.
 */
package com.lannetor.course.viewmodels

import android.app.Activity
import android.os.Bundle
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannetor.camera.CameraXHandler
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.StepLocation
import com.lannetor.course.views.LessonStepBaseFragment
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.bo.courses.lessons.StepNavData
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.QuizRepository
import com.lannetor.utils.CoolDownScheduler
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.UIThreadGuardian
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The quiz intro: the step, its course, the user's attempts and the cool-down counted down to the
 * next allowed attempt, and the webcam's face detection.
 */
class QuizMetaViewModel(
    private val courseRepository: CourseRepository,
    private val sessionHolder: SessionHolder,
    private val quizRepository: QuizRepository,
    private val progressesRepository: ProgressesRepository,
    private val timeTrackerService: TimeTrackerService,
    private val attemptsRepository: CourseRepository,
    private val cameraXHandler: CameraXHandler,
    val permissionsHandler: PermissionsHandler,
    val uiThreadGuardian: UIThreadGuardian
) : ViewModel() {

    lateinit var step: QuizStep
        private set
    var nextStep: StepLocation? = null
        private set
    var previousStep: StepLocation? = null
        private set
    var nextStepTitle: String? = null
        private set
    var previousStepTitle: String? = null
        private set
    var fromNotification = false
        private set
    var courseThumbNail: String? = null
        private set
    /**
     * This starts at epoch zero, so before any attempts are read the cool-down lies in the past.
     */
    var lastCoolDownTime: DateTime = DateTime(0)
        private set
    val totalNumberOfQuestions: Int
        get() = step.settings.numberOfQuestions?.takeIf { it in 1 until step.questions.size } ?: step.questions.size

    private val scheduler = CoolDownScheduler()
    /**
     * Holding the job lets a new countdown cancel the previous loop.
     */
    private var countDown: Job? = null
    /**
     * The mediator's sources run only while courseLiveData has an active observer.
     */
    private val courseMediator = MediatorLiveData<Course>()
    val courseLiveData: LiveData<Course> get() = courseMediator
    val currentStepProgress = MutableLiveData<Float>()
    val countDownTimer = MutableLiveData<CoolDownScheduler.TimerFormat?>()
    val coolDownTime = MutableLiveData<String>()
    val faceDetectedLiveData = MutableLiveData<Boolean>()

    /** Reads the page's step and neighbours (LessonStepBaseFragment.STEP_NAV_DATA). */
    fun init(arguments: Bundle) {
        val navData = arguments.getParcelable<StepNavData>(LessonStepBaseFragment.STEP_NAV_DATA)!!
        // The cast throws for any step that is not a QuizStep.
        step = navData.step as QuizStep
        nextStep = navData.nextStep
        previousStep = navData.previousStep
        nextStepTitle = navData.nextStepTitle
        previousStepTitle = navData.previousStepTitle
        fromNotification = arguments.getBoolean(FROM_NOTIFICATION)
    }

    /** Loads the course, then the user's attempts from the backend, and starts the cool-down. */
    fun queryCourse() {
        val userId = sessionHolder.getUserId()
        courseMediator.addSource(courseRepository.getCourse(userId, step.courseId, false)) { course ->
            course ?: return@addSource
            // A null course is skipped before the thumbnail is read.
            courseThumbNail = course.image.url
            // The attempts follow the course, which the cool-down's reminder names.
            if (courseMediator.value == null) {
                // Only the first non-null course triggers the remote fetch; later updates just
                // refresh courseMediator. The refresh runs in the fetch's callback whatever its
                // outcome.
                attemptsRepository.fetchQuizAttemptsRemoteData(step.courseId, userId) { refreshAttempts(userId) }
            }
            courseMediator.value = course
        }
    }

    /**
     * The next attempt is allowed once the cool-down after the last one ends (CoolDownScheduler:
     * none after the first, 30 minutes after the second, 12 hours after later ones).
     */
    private fun refreshAttempts(userId: Int) {
        viewModelScope.launch {
            // The stored row is read on the IO dispatcher, and the coroutine resumes in
            // viewModelScope to set the LiveData values.
            val row = withContext(Dispatchers.IO) { quizRepository.getQuizAttempts(step.courseStepId, userId) }
            if (row != null) {
                val coolDown = scheduler.calculateCoolDownTime(row.lastAttemptTime, row.attempts)
                step.attempts = row.attempts
                step.lastAttemptTime = row.lastAttemptTime
                step.attemptsLeft = scheduler.attemptsLeft
                // This keeps whichever is later, the stored cool-down end or the freshly computed
                // one.
                step.lastCoolDownTime = if (row.lastCoolDownTime.isAfter(coolDown)) row.lastCoolDownTime else coolDown
            }
            // Without a stored row, the step's own lastCoolDownTime is used as it is.
            lastCoolDownTime = step.lastCoolDownTime
            coolDownTime.value =
                if (lastCoolDownTime.isAfterNow) DateTimeFormat.shortTime().print(lastCoolDownTime) else ""
            startCountDown()
        }
    }

    /** Ticks every second while the screen lives, so the start button follows the clock. */
    private fun startCountDown() {
        countDown?.cancel()
        countDown = viewModelScope.launch {
            // The loop stops only when its job is cancelled, either by a restart or when
            // viewModelScope is cleared.
            while (true) {
                scheduler.getCoolDownSchedule(lastCoolDownTime, step.attempts) {
                    // A new TimerFormat is set on each tick.
                    countDownTimer.value = CoolDownScheduler.TimerFormat(it.hours, it.min, it.sec, it.duration)
                }
                delay(1000)
            }
        }
    }

    /** Counts the attempt the user starts now. */
    fun updateQuizAttempts() {
        // The same instant goes to the time tracker, the step and the stored attempt.
        val now = DateTime.now()
        timeTrackerService.quizStartTime = now
        // The step is changed in place, so the countdown's next tick already uses the new attempt
        // count.
        step.attempts += 1
        step.lastAttemptTime = now
        quizRepository.saveQuizAttempt(step.courseId, step.courseStepId, sessionHolder.getUserId(), step.attempts, now)
    }

    fun setUpFaceDetector(activity: Activity, owner: LifecycleOwner, lifecycle: Lifecycle, viewFinder: PreviewView) {
        cameraXHandler.setUpCameraX(CameraXHandler.Params(activity, owner, lifecycle, viewFinder)) {
            // postValue works from whichever thread the handler calls back on.
            faceDetectedLiveData.postValue(it)
        }
    }

    fun cleanUpCameraX() {
        cameraXHandler.cleanUp()
    }

    override fun onCleared() {
        // The camera is released here even if the page never called cleanUpCameraX.
        cameraXHandler.cleanUp()
    }

    companion object {
        /** Set on the page opened from the retry reminder. */
        const val FROM_NOTIFICATION = "fromNotification"
    }
}
