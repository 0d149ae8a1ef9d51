package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.Course
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository

class EnrollCourseViewModel(
    private val sessionHolder: SessionHolder,
    private val courseRepository: CourseRepository,
    private val progressesRepository: ProgressesRepository,
    courseId: Int
) : ViewModel() {

    val course: LiveData<Course?> = courseRepository.getCourse(sessionHolder.getUserId(), courseId)

    /** true once the backend holds the enrolment, false when only the device does. */
    val enrolled = MutableLiveData<Boolean>()

    /**
     * Enrols on the device first, so the course opens offline too, then tells the backend.
     */
    fun enroll(course: Course) {
        val userId = sessionHolder.getUserId()
        val stored = courseRepository.enrollCourse(userId, course)
        stored.observeForever(object : androidx.lifecycle.Observer<Unit> {
            override fun onChanged(value: Unit) {
                stored.removeObserver(this)
                progressesRepository.createRemoteCourseProgress(userId, course.courseId) { enrolled.value = it }
            }
        })
    }
}
