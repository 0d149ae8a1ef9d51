/*
 * Records a text step as completed in the user's course progress, at most once per view model.
 * When the repository reports the step done, its callback starts a sync of course sessions.
 */
package com.lannetor.course.viewmodels

import androidx.lifecycle.ViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.scorm.data.ScormRepository
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.preferences.PreferencesManager

/** A text step is done once it has been shown; that is recorded in the course progress. */
class TextStepViewModel(
    private val sessionHolder: SessionHolder,
    private val progressRepository: ProgressesRepository,
    private val preferencesManager: PreferencesManager,
    private val syncRepository: SyncRepository,
    private val trackerService: TimeTrackerService,
    private val scormRepository: ScormRepository
) : ViewModel() {

    /**
     * Guards completeStep, so showing the same step again does not record it twice.
     */
    private var recorded = false

    fun completeStep(step: TextStep) {
        if (recorded) return
        // Set before the repository call, so a second call made while the first is still pending
        // returns at once.
        recorded = true
        // The sync starts only from the repository's completion callback, after the step has been
        // recorded.
        progressRepository.completeStep(sessionHolder.getUserId(), step) {
            syncRepository.syncCourseSessions()
        }
    }
}
