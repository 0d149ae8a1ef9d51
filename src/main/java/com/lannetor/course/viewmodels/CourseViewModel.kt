package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.lannetor.course.RequiredActionsHandler
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.Error
import com.lannetor.repositories.StepsRepository
import com.lannetor.utils.SingleLiveEvent
import com.lannetor.utils.UIThreadGuardian

/**
 * The course screen's state. A course opened by its slug has courseId 0 until the backend
 * answers with its id.
 */
class CourseViewModel(
    private val sessionHolder: SessionHolder,
    private val courseRepository: CourseRepository,
    courseId: Int,
    private val uiThreadGuardian: UIThreadGuardian,
    private val stepsRepository: StepsRepository,
    private val requiredActionsHandler: RequiredActionsHandler
) : ViewModel() {

    var courseId: Int = courseId
        private set

    private val courseIdLiveData = MutableLiveData<Int>()

    val course: LiveData<Course?> = Transformations.switchMap(courseIdLiveData) {
        courseRepository.getCourse(sessionHolder.getUserId(), it)
    }

    /** null while loading or loaded; the error when the backend could not be asked. */
    val loadError = MutableLiveData<Error?>()
    val loading = MutableLiveData(true)
    val requiredAction = MutableLiveData<RequiredAction?>()
    val stepLocation = SingleLiveEvent<StepLocation>()

    /** A linked step, handed to stepLocation once the course's required action is known. */
    private var pendingStep: StepLocation? = null

    init {
        if (courseId != 0) courseIdLiveData.value = courseId
    }

    fun fetch(courseSlug: String) {
        val userId = sessionHolder.getUserId()
        val callback = { error: Error?, id: Int? ->
            uiThreadGuardian.runOnUiThread(0) {
                loading.value = false
                loadError.value = error
                if (id != null) {
                    if (courseIdLiveData.value != id) {
                        courseId = id
                        courseIdLiveData.value = id
                    }
                    checkRequiredAction()
                    courseRepository.fetchQuizAttemptsRemoteData(id, userId) { }
                }
            }
        }
        if (courseId == 0 && courseSlug.isNotEmpty()) {
            courseRepository.fetchRemoteDataWithSlug(courseSlug, userId, callback)
        } else {
            courseRepository.fetchRemoteData(userId, courseId, false, callback)
        }
    }

    fun checkRequiredAction() {
        requiredActionsHandler.checkRequiredAction(courseId) { action ->
            uiThreadGuardian.runOnUiThread(0) {
                requiredAction.value = action
                pendingStep?.let { pendingStep = null; stepLocation.value = it }
            }
        }
    }

    /**
     * Finds the step a deep link names, loads its course (the link names only the step) and then
     * hands the location to stepLocation.
     */
    fun openStep(courseStepId: Int) {
        stepsRepository.getStepLocation(courseStepId) { location ->
            uiThreadGuardian.runOnUiThread(0) {
                if (location != null && courseId == 0) {
                    courseId = location.courseId
                    courseIdLiveData.value = courseId
                }
                pendingStep = location
                fetch("")
            }
        }
    }
}
