/*
 * Shows a fullscreen, non-cancelable dialog holding a second ExoVideoPlayerView and moves an
 * already-running ExoPlayer into it from an inline view. Call openFullscreenDialog first. It moves
 * the player's output, copies the state and play/pause controls, and then shows the dialog. The
 * back key, the fullscreen toggle and the video ending all go through closeFullscreenDialog. That
 * method passes the player and its playWhenReady flag to onFullscreenCloseListener before it
 * restores the navigation bar and dismisses.
 */
package com.lannetor.views

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.utils.showNavigationBar
import com.lannetor.views.exoplayer.ExoVideoPlayerView

import org.koin.core.KoinComponent
import org.koin.core.inject

class VideoFullscreenDialog(context: Context) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen),
    ExoVideoPlayerView.PlayerListener, KoinComponent {

    /**
     * Resolved lazily by Koin, so the first lookup happens when playerView is built and copies
     * this loader into the view.
     */
    private val imageLoader: ImageLoaderContract by inject()
    private var activity: FragmentActivity? = null
    private val preferenceManager: PreferencesManager by inject()
    private var appSettings: AppSettingsChoices? = null

    /**
     * The same MATCH_PARENT params are shared by the player view and the dialog's content view.
     */
    private val lp = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Player callbacks are routed back to this dialog, so the fullscreen toggle and the end of the
     * video both close it.
     */
    private val playerView = ExoVideoPlayerView(context, null).apply {
        this.listener = this@VideoFullscreenDialog
        this.isFullscreenMode = true
        this.layoutParams = lp
        this.imageLoader = this@VideoFullscreenDialog.imageLoader
    }

    /**
     * Called before dismissal with the player still attached to the fullscreen view, so the
     * listener can take it back and resume or pause it.
     */
    var onFullscreenCloseListener: ((ExoPlayer?, playWhenReady: Boolean) -> Unit)? = null

    init {
        // Not cancelable, so no dismissal path skips the close event; the back key is handled by
        // the onBackPressed override.
        this.setCancelable(false)
        this.setContentView(playerView, lp)
    }

    override fun onBackPressed() {
        closeFullscreenDialog()
    }

    fun openFullscreenDialog(
        oldPlayerView: ExoVideoPlayerView,
        videoId: String,
        seekAble: Boolean,
        videoContent: VideoContent?,
        activity: FragmentActivity
    ) {
        this.activity = activity
        this.appSettings = preferenceManager.getAppSettings()!!
        playerView.isFullscreenMode = true

        // Move the running player's output from the inline view to the fullscreen one
        oldPlayerView.getPlayer()?.let { player ->
            PlayerView.switchTargetView(
                player,
                oldPlayerView.playerView,
                playerView.playerView
            )
        }
        // State is copied only after the player has been switched onto the new view.
        playerView.state = oldPlayerView.state

        // While playing, touch hides the controller; while paused, the controls stay visible.
        playerView.controllerHideOnTouch = oldPlayerView.getPlayer()?.isPlaying == true

        if (oldPlayerView.getPlayer()?.isPlaying == true) {
            playerView.showPauseButton = true
        } else {
            playerView.showPlayButton = true
        }

        playerView.controls.visibility = View.VISIBLE
        videoContent?.let {
            playerView.setVideoItem(it)
        }

        // The poster is requested for videoId with zero width and height.
        playerView.loadVideoPoster(
            CloudinaryHelper.MediaAttributes(videoId, 0, 0))

        playerView.setDisableSeekBar(!seekAble)

        this.show()
        window?.apply { showNavigationBar(this, false) }
    }

    private fun closeFullscreenDialog() {
        // The close event goes first, while the player is still attached here, and the dialog is
        // dismissed last.
        sendCloseEvent()
        window?.apply { showNavigationBar(this, true) }
        dismiss()
    }

    private fun sendCloseEvent() {
        // The flag is false when no player is attached.
        onFullscreenCloseListener?.invoke(playerView.getPlayer(), playerView.getPlayer()?.playWhenReady == true)
    }

    override fun onFullscreenClicked(view: ExoVideoPlayerView) {
        closeFullscreenDialog()
    }

    override fun onVideoPlayingStarted(view: ExoVideoPlayerView) {

    }

    override fun onVideoEnded(view: ExoVideoPlayerView) {
        closeFullscreenDialog()
    }
}
