/*
 * Creates the player for a video step and mirrors the player's callbacks into LiveData for the
 * screen. getPlayer builds the player on its first call, remembers the step and registers this
 * object as the player's listener. State changes then update playbackState and clear any stored
 * error once the player is ready. When playback ends with repeat off, the step is recorded once
 * and course sessions are synced. onCleared detaches and releases the player.
 */
package com.lannetor.course.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.bo.courses.lessons.steps.VideoStep
import com.lannetor.data.models.extensions.getStepLocation
import com.lannetor.exoplayer.VideoPlayerProvider
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.preferences.PreferencesManager
import java.util.concurrent.Executor

/**
 * Owns the player of a video step and follows its states. The step is done when the full video
 * (not the looping preview) has played to its end.
 */
class VideoStepViewModel(
    private val sessionHolder: SessionHolder,
    private val progressesRepository: ProgressesRepository,
    private val videoPlayerProvider: VideoPlayerProvider,
    private val appExecutors: Executor,
    private val preferencesManager: PreferencesManager,
    private val syncRepository: SyncRepository,
    private val timeTrackerService: TimeTrackerService
) : ViewModel(), Player.Listener {

    /**
     * Starts idle until the player reports its first state change.
     */
    private val _playbackState = MutableLiveData(Player.STATE_IDLE)
    /** One of Player.STATE_*. */
    val playbackState: LiveData<Int> = _playbackState

    /**
     * Null means no error is shown; it is reset on each return to the ready state.
     */
    private val _playerError = MutableLiveData<PlaybackException?>()
    val playerError: LiveData<PlaybackException?> = _playerError

    /**
     * True once completion has been recorded; it also stops completeStep from running twice.
     */
    private val _stepDone = MutableLiveData(false)
    val stepDone: LiveData<Boolean> = _stepDone

    private var step: VideoStep? = null
    var player: ExoPlayer? = null
        private set

    /** The step's player, made once: the offline copy or the stream of the video. */
    fun getPlayer(step: VideoStep): ExoPlayer = player ?: videoPlayerProvider
        .createPlayer(step.getStepLocation(), step.videoUrl)
        .also {
            // The step is stored only when the player is created, so a later call with another
            // step still returns the first player.
            this.step = step
            // Registering the listener routes the player's state and error callbacks to the
            // overrides below.
            it.addListener(this)
            player = it
        }

    override fun onPlaybackStateChanged(playbackState: Int) {
        _playbackState.value = playbackState
        // Reaching ready means playback recovered, so an earlier error is dropped.
        if (playbackState == Player.STATE_READY) _playerError.value = null
        // Only an end with repeat off counts. A looping preview is left in repeat mode and never
        // completes the step.
        if (playbackState == Player.STATE_ENDED && player?.repeatMode == Player.REPEAT_MODE_OFF) completeStep()
    }

    override fun onPlayerError(error: PlaybackException) {
        _playerError.value = error
    }

    private fun completeStep() {
        val step = step ?: return
        // A second end of playback, for example after a replay, records nothing more.
        if (_stepDone.value == true) return
        _stepDone.value = true
        progressesRepository.completeStep(sessionHolder.getUserId(), step) {
            syncRepository.syncCourseSessions()
        }
    }

    /**
     * The listener is removed before the player is released, and player is nulled so no released
     * instance stays reachable.
     */
    override fun onCleared() {
        player?.removeListener(this)
        player?.release()
        player = null
    }
}
