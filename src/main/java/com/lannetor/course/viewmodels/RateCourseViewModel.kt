package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import com.lannetor.course.workers.ReviewWorker
import com.lannetor.data.models.SessionHolder
import com.lannetor.repositories.CourseRepository

/**
 * The user's rating of a finished course; it is sent only once a star is chosen.
 */
class RateCourseViewModel(
    private val courseRepository: CourseRepository,
    private val sessionHolder: SessionHolder
) : ViewModel() {

    private var courseId = 0
    val rating = MutableLiveData(0)
    lateinit var courseTitle: LiveData<String?>
        private set

    fun init(courseId: Int) {
        this.courseId = courseId
        courseTitle = Transformations.map(courseRepository.getCourse(sessionHolder.getUserId(), courseId, false)) { it?.title }
    }

    /** Posts the review in the background; false (nothing sent) while no star is chosen. */
    fun submit(feedback: String): Boolean {
        val stars = rating.value ?: 0
        if (stars == 0) return false
        ReviewWorker.postReview(courseId, stars, feedback.ifBlank { null })
        return true
    }
}
