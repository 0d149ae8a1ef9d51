/*
 * Loads the steps of the lesson being taken and exposes them as LiveData. The screen calls init
 * with a step location, and the repository's callback posts the loaded list into steps.
 */
package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.StepNavData
import com.lannetor.repositories.StepsRepository

/** The steps of the lesson being taken, loaded once per location. */
class TakeLessonViewModel(private val stepsRepository: StepsRepository) : ViewModel() {

    private val _steps = MutableLiveData<List<StepNavData>>()
    val steps: LiveData<List<StepNavData>> = _steps

    var location: StepLocation? = null
        private set

    fun init(location: StepLocation?) {
        // A null location is ignored, and a repeated call with the same location keeps the list
        // already loaded instead of fetching it again.
        if (location == null || location == this.location) return
        this.location = location
        // postValue can be called from any thread, so the repository may run its callback off the
        // main thread.
        stepsRepository.getLessonSteps(location) { _steps.postValue(it) }
    }
}
