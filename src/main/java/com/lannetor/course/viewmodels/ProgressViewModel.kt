/*
 * Drops the current user out of a course by asking ProgressesRepository to delete that user's
 * remote progress for it. The outcome is reported through the dropOutOfEnrollment LiveData as a
 * pair of a success flag and an optional error message.
 */
package com.lannetor.course.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.SessionHolder
import com.lannetor.repositories.ProgressesRepository

class ProgressViewModel constructor(
    private val resources: Resources,
    private val session: SessionHolder,
    private val progressRepository: ProgressesRepository
) : ViewModel() {

    /**
     * Holds (true, null) on success, or (false, a localized failure message) on failure. Values
     * are posted, so the repository callback may run on any thread.
     */
    val dropOutOfEnrollment = MutableLiveData<Pair<Boolean, String?>>()

    fun dropOutOfEnrollment(courseId: Int) {
        progressRepository.deleteRemoteCourseProgress(
            id = courseId,
            session.getUserId()
        ) { respond ->
            if (respond) {
                dropOutOfEnrollment.postValue(Pair(true, null))
            } else {
                dropOutOfEnrollment.postValue(Pair(false, resources.getString(R.string.failed_to_drop_out_of_enrollment)))
            }
        }
    }
}
