/*
 * Builds the page of a video step: it copies the step's fields into a VideoContent for the player
 * view, fills the title and HTML text, and attaches the player that VideoStepViewModel gives for
 * the step. The full-screen button opens VideoFullscreenDialog, and closing it hands the player
 * back to the inline view with its play state. The view model's playerError shows the error label
 * and stepDone sets progress to 100. The player is paused in onPause and detached from the view in
 * onDestroyView, while the view model keeps it.
 */
package com.lannetor.course.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.lannetor.R
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.course.viewmodels.VideoStepViewModel
import com.lannetor.data.models.bo.courses.lessons.steps.VideoStep
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.data.models.extensions.getStepLocation
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.views.VideoFullscreenDialog
import com.lannetor.views.exoplayer.ExoVideoPlayerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The page of a video step: the player (inline or full screen), its title and its text. */
class VideoStepFragment : LessonStepBaseFragment() {
    val viewModel: VideoStepViewModel by viewModel()
    private val imageLoader: ImageLoaderContract by inject()
    lateinit var playerView: ExoVideoPlayerView
        private set

    private val step get() = stepNavData.step as VideoStep

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The step getter casts the argument parcel on every read; the local copy reads it once.
        val step = step
        // The step's duration in seconds is scaled to milliseconds, so 90 becomes 90000.
        val videoContent = VideoContent(
            step.courseId, step.lessonIndex, step.index, 0, step.videoUrl, step.seek, step.layout,
            step.caption, step.duration.seconds * 1000L, step.fileName, step.subtitles, step.subTitlesEnabled
        )
        view.findViewById<TextView>(R.id.video_step_title).text = step.title
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        view.findViewById<TextView>(R.id.video_step_text).text =
            HtmlCompat.fromHtml(step.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val error = view.findViewById<TextView>(R.id.video_step_error)

        playerView = view.findViewById(R.id.video_step_player)
        playerView.imageLoader = imageLoader
        playerView.stepLocation = step.getStepLocation()
        playerView.setVideoItem(videoContent)
        // The seek bar is disabled when the step does not allow seeking.
        playerView.setDisableSeekBar(!step.seek)
        playerView.setPlayer(viewModel.getPlayer(step))
        playerView.loadVideoPoster(CloudinaryHelper.MediaAttributes(step.videoUrl, 0, 0))
        playerView.listener = object : ExoVideoPlayerView.SimplePlayerListener() {
            override fun onFullscreenClicked(view: ExoVideoPlayerView) {
                VideoFullscreenDialog(requireContext()).apply {
                    // On close the dialog passes back the player, which may be null, and whether
                    // it should keep playing, and the inline view takes it again.
                    onFullscreenCloseListener = { player, playWhenReady ->
                        playerView.playerView.player = player
                        player?.playWhenReady = playWhenReady
                    }
                }.openFullscreenDialog(view, step.videoUrl, step.seek, videoContent, requireActivity())
            }
        }

        viewModel.playerError.observe(viewLifecycleOwner) { error.isVisible = it != null }
        // Only a true value sets progress; false leaves it unchanged.
        viewModel.stepDone.observe(viewLifecycleOwner) { if (it) setStepProgress(100f) }
        setupPreviousLessonButton(stepNavData.previousStepTitle)
        setupNextLessonButton(stepNavData.nextStepTitle)
    }

    override fun onResume() {
        super.onResume()
        initPermittedToolbar()
        if (playerView.isVideoPreviewing) playerView.playPreview()
    }

    override fun onPause() {
        // Playback stops whenever the page is paused.
        viewModel.player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Removing the view as a listener and clearing its player leaves the view model's player
        // with no reference to the destroyed view.
        viewModel.player?.removeListener(playerView)
        playerView.setPlayer(null)
        super.onDestroyView()
    }
}
