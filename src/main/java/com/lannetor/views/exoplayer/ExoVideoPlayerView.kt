/*
 * A FrameLayout that wraps an ExoPlayer PlayerView and adds its own play, pause and replay
 * buttons, a poster, a fullscreen button and a caption picker with downloaded WebVTT subtitles.
 * Per-video state lives in a manager object looked up by videoId through exoVideoPlayerViewUtil:
 * the selected caption, wasStarted, subtitleLoaded, fullScreen and a fallback player. The view
 * never mutates that object; it stores a modified copy instead. Button taps run through
 * handlePlayStateChange, then play or pause, then updatePlayerState, then
 * handleControlsWithPlayerChange, and the player callbacks feed into the same state step. Choosing
 * a caption starts a download keyed by the subtitle URL's hash, and the observer attaches the
 * cached file to the current media item once the download completes.
 */
package com.lannetor.views.exoplayer

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.MimeTypes
import com.lannetor.R
import com.lannetor.cache.CacheType
import com.lannetor.cache.CacheUtils
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.courses.lessons.steps.content.VideoContent
import com.lannetor.exoplayer.VideoPlayerProvider
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.network.downloader.models.DownloadingGroup
import com.lannetor.objects.AppExecutors
import com.lannetor.objects.Logger
import com.lannetor.utils.ExoVideoPlayerViewUtil
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.getFragmentManager
import com.lannetor.utils.hideWithAnimation
import com.lannetor.utils.showWithAnimation
import com.lannetor.utils.preferences.PreferencesManager
import org.koin.java.KoinJavaComponent

@Suppress("unused")
class ExoVideoPlayerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Player.Listener {
    /**
     * These dependencies are resolved from Koin on first use; SYNCHRONIZED makes concurrent first
     * accesses share a single resolution.
     */
    private val exoVideoPlayerViewUtil: ExoVideoPlayerViewUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<ExoVideoPlayerViewUtil>(ExoVideoPlayerViewUtil::class.java) }
    private val videoPlayerProvider: VideoPlayerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<VideoPlayerProvider>(VideoPlayerProvider::class.java) }
    private val uiThreadGuardian: UIThreadGuardian by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<UIThreadGuardian>(UIThreadGuardian::class.java) }
    private val dm: FileDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<FileDownloadManager>(FileDownloadManager::class.java) }
    private val cloudinaryHelper: CloudinaryHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<CloudinaryHelper>(CloudinaryHelper::class.java) }
    private val preferences: PreferencesManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinJavaComponent.get<PreferencesManager>(PreferencesManager::class.java) }
    var imageLoader: ImageLoaderContract? = null
    /**
     * Built by setVideoItem from the video URL with zero dimensions.
     */
    private var mediaAttributes: CloudinaryHelper.MediaAttributes? = null
    /**
     * Holds the hash keys of the subtitle URLs whose download LiveData is already observed, so
     * repeated observe() calls do not stack duplicate observers.
     */
    private val observedSubtitleKeys = mutableSetOf<Int>()

    var stepLocation: StepLocation? = null
    var videoContent: VideoContent? = null
    /**
     * Set only by setVideoItem to the item URL, and used as the key for every manager lookup and
     * copy.
     */
    var videoId: String? = null
        private set

    var listener: PlayerListener? = null

    /**
     * Copied from the play button's layout params in a posted task in init.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0

    // Whether the video is only shown as a preview
    var isVideoPreviewing: Boolean = true

    // Whether the player is shown in fullscreen mode; also selects the fullscreen button icon
    var isFullscreenMode: Boolean = false
        set(value) {
            // The icon is switched before the field is stored, so the button always matches the
            // last assigned mode.
            fullscreenButton.setImageResource(if (value) R.drawable.ic_fullscreen_coll else R.drawable.ic_fullscreen_ext)
            field = value
        }

    var controllerHideOnTouch = false
        set(value) {
            playerView.controllerHideOnTouch = value
            field = value
        }

    /**
     * INVISIBLE rather than GONE keeps the poster's layout space when it is hidden.
     */
    private var showPoster = true
        set(value) {
            poster.visibility = if (value) View.VISIBLE else View.INVISIBLE
            field = value
        }

    /**
     * Every assignment runs the animation helper, even when the value is unchanged;
     * handleControlsWithPlayerChange assigns these flags on each state update.
     */
    var showPlayButton = true
        set(value) {
            if (value) {
                playButton.showWithAnimation()
            } else {
                playButton.hideWithAnimation()
            }
            field = value
        }

    var showPauseButton = true
        set(value) {
            if (value) {
                pauseButton.showWithAnimation()
            } else {
                pauseButton.hideWithAnimation()
            }
            field = value
        }

    private var showReplayButton = true
        set(value) {
            if (value) {
                replayButton.showWithAnimation()
            } else {
                replayButton.hideWithAnimation()
            }
            field = value
        }

    // Controls
    val playerView: PlayerView
    val controls: View
    private val playButton: View
    private val replayButton: View
    private val pauseButton: View
    private val gradientBackground: View
    private val progressBar: ProgressBar
    private val defaultTimeBar: DefaultTimeBar
    private val subtitleView: SubtitleView
    private val seekDisabledView: View
    private val loadingSubtitlesView: RelativeLayout
    private val fullscreenButton: ImageView

    private val thumbnail: ImageView
    private val poster: ImageView
    private val captionButton: ImageView

    /**
     * Reports the player's intent to play, so it stays true while buffering; it is false when no
     * player is attached.
     */
    val isPlaying get() = playerView.player?.playWhenReady ?: false

    /**
     * Written by updatePlayerState and read by handlePlayStateChange, pause and play to choose
     * what to do and which controls to show.
     */
    var state: State = State.NONE

    enum class State {
        NONE, PAUSED, IS_PLAYING, ENDED, LOADING
    }

    companion object {
        /**
         * The position play() seeks to when restarting a video in the ENDED state.
         */
        private const val START_POSITION = 0L
    }

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout becomes a child of this view; the findViewById calls
        // below depend on that.
        inflater.inflate(R.layout.exo_video_player_view_layout, this, true)

        playerView = findViewById(R.id.player_view)
        // A timeout of 0 keeps the controller from auto-hiding until play() sets it to 3000 ms.
        playerView.controllerShowTimeoutMs = 0
        // Assigned through the setter so the PlayerView receives the same value.
        controllerHideOnTouch = false

        // The controller components are only reachable through the custom controller layout of the PlayerView
        thumbnail = playerView.findViewById(R.id.video_thumbnail)
        poster = playerView.findViewById(R.id.video_poster)

        loadingSubtitlesView = playerView.findViewById(R.id.subtitles_loading_container)
        fullscreenButton = playerView.findViewById(R.id.button_fullscreen)
        fullscreenButton.setOnClickListener {
            listener?.onFullscreenClicked(this)
        }

        controls = playerView.findViewById(R.id.controls)
        captionButton = playerView.findViewById(R.id.button_captions)

        // Subscribes for whichever caption the manager has selected at construction; later
        // selections register their own keys through prepareSelectedSubtitle.
        observe()
        captionButton.setOnClickListener {
            it?.let {
                // The sheet gets the current content and selection. Its callback stores a manager
                // copy with the chosen caption and then starts the download. If no manager exists
                // for videoId, the copy is skipped but the download still runs for whatever
                // caption getSubtitleUrl returns.
                val bottomSheet = SelectCaptionsBottomSheet(videoContent, exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.selectedCaption) { caption ->
                    exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.copy(selectedCaption = caption)?.let { playerManager ->
                        exoVideoPlayerViewUtil.setExoVideoPlayerManager(playerManager)
                    }
                    prepareSelectedSubtitle()
                }
                // The sheet is shown only when a FragmentManager can be reached from this context.
                val fm = context.getFragmentManager()
                fm?.let { fragmentManager ->
                    bottomSheet.show(fragmentManager, "captions")
                }
            }
        }

        playButton = playerView.findViewById(R.id.button_play)
        replayButton = playerView.findViewById(R.id.button_replay)
        pauseButton = playerView.findViewById(R.id.button_pause)

        gradientBackground = playerView.findViewById(R.id.gradient_background)
        progressBar = playerView.findViewById(R.id.progress_bar)

        playButton.setOnClickListener {
            handlePlayStateChange()
        }
        replayButton.setOnClickListener {
            handlePlayStateChange()
        }
        pauseButton.setOnClickListener {
            handlePlayStateChange()
        }

        // The read is deferred with post, so it runs from the message queue after construction
        // finishes.
        playButton.post {
            buttonWidth = playButton.layoutParams.width
            buttonHeight = playButton.layoutParams.height
        }

        seekDisabledView = playerView.findViewById(R.id.seek_disabled_container)
        defaultTimeBar = playerView.findViewById(R.id.exo_progress)
        subtitleView = playerView.findViewById(R.id.exo_subtitles)

        // Subtitles are hidden while the controller is shown
        playerView.setControllerVisibilityListener {
            if (it == View.VISIBLE) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.visibility = View.VISIBLE
            }
        }

        // The caption style is applied once here and is kept for every subtitle track loaded
        // later.
        customizeSubtitles()
    }

    /**
     * These three read the manager for the current videoId; when no manager exists they return
     * null or false.
     */
    private fun getSubtitleUrl(): String? = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.selectedCaption?.url
    private fun wasStarted(): Boolean = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.wasStarted ?: false
    private fun fullScreen(): Boolean = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.fullScreen ?: false

    /**
     * Builds the download URL with the raw-file URL generator and downloads under the key
     * subtitleUrl.hashCode(), which is the key observe() watches. It then shows the spinner and
     * resets subtitleLoaded to false, because the observer attaches a completed file only while
     * that flag is false. Finally it subscribes for this key if it is new.
     */
    internal fun prepareSelectedSubtitle() {
        val cloudinaryHelper = cloudinaryHelper.getRawFileUrl()
        val subtitleUrl = getSubtitleUrl()

        val url = cloudinaryHelper.generate(subtitleUrl)
        dm.download(url, subtitleUrl.orEmpty(), subtitleUrl.hashCode(), CacheType.SUBTITLE)
        loadingSubtitlesView.visibility = View.VISIBLE

        exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.copy(subtitleLoaded = false)?.let {
            exoVideoPlayerViewUtil.setExoVideoPlayerManager(it)
        }
        observe()
    }

    private fun customizeSubtitles() {
        // The web renderer is used with a fixed pixel size from resources; the 50 px bottom
        // padding lifts the text above the bottom edge.
        subtitleView.setViewType(SubtitleView.VIEW_TYPE_WEB)
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.subtitle_text_size))
        subtitleView.setPadding(0, 0, 0, 50)
        // White text on a black75 background, with a transparent window, no edge effect and the
        // graphik_regular font.
        subtitleView.setStyle(CaptionStyleCompat(Color.WHITE, context.resources.getColor(R.color.colorBlack75), Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, context.resources.getColor(R.color.colorBlack75), ResourcesCompat.getFont(context, R.font.graphik_regular)))
    }

    private fun observe() {
        val lifecycleOwner = context.getLifecycleOwner()
        val id = getSubtitleUrl()
        // add returns false for a key seen before, so each key gets only one pair of observers.
        if (!observedSubtitleKeys.add(id.hashCode())) return

        // Downloads started in prepareSelectedSubtitle use the same subtitleUrl.hashCode() key.
        // The key is taken from the caption selected at each call, and Kotlin's hashCode on a
        // null String is 0. Each key is observed only once.
        dm.getGroupStatus(id.hashCode()).observe(lifecycleOwner) { it: DownloadingGroup? ->
            if (it == null) return@observe
            // The progress is only logged here; it does not drive any UI.
            val progress = it.calculateProgress()
            Logger.d { "Download progress: $progress" }
            val exoPlayerManager = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)
            // Completion is handled only while subtitleLoaded is false. Once changeSubtitles sets
            // it true, later emissions for the same completed group do not reload the track. A
            // missing manager also makes this comparison false.
            if (it.isCompleted() && exoPlayerManager?.subtitleLoaded == false) {
                val subtitlesFile = getCachedFile()
                // The file checks and player calls are posted to the main thread.
                AppExecutors.mainThread.execute {
                    loadingSubtitlesView.visibility = View.GONE
                    // The file must exist, be non-empty, and a caption must still be selected at
                    // this moment; otherwise the spinner is hidden and nothing is attached.
                    if (subtitlesFile.exists() && subtitlesFile.length() > 0 && exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.selectedCaption != null) {
                        changeSubtitles(Uri.fromFile(subtitlesFile))
                    } else {
                        Logger.e { "File doesn't exists yet: ${subtitlesFile.absolutePath}" }
                    }
                }
            } else {
                // For other updates the spinner is hidden only if subtitles are already loaded; an
                // in-progress download leaves it visible.
                if (exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.subtitleLoaded == true) {
                    loadingSubtitlesView.visibility = View.GONE
                }
            }
        }

        // Any error emission hides the spinner, and subtitleLoaded stays false.
        dm.getGroupError(id.hashCode()).observe(lifecycleOwner) {
            loadingSubtitlesView.visibility = View.GONE
        }
    }

    // Falls back to the base context when the context itself is not a LifecycleOwner
    private fun Context.getLifecycleOwner(): LifecycleOwner {
        return try {
            this as LifecycleOwner
        } catch (e: ClassCastException) {
            (this as ContextWrapper).baseContext as LifecycleOwner
        }
    }

    /**
     * The language comes from the selected caption's srcLang, and the default selection flag lets
     * track selection choose this text track automatically.
     */
    private fun changeSubtitles(subtitleUri: Uri) {
        val subtitle = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
            .setLanguage(exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.selectedCaption?.srcLang)
            .setMimeType(MimeTypes.TEXT_VTT)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        updateSubtitleTrack(listOf(subtitle))
    }

    /**
     * Saves the position and item index before editing, because setMediaItem replaces the playlist
     * and resets the position. With a non-empty list, the current item is rebuilt with the new
     * subtitle configurations, made the only item, and subtitleLoaded is marked true. With an
     * empty list, the first item is removed when more than one exists. Example: at 42 s in item 0
     * of a started video, the item is replaced and seekTo(0, 42000) returns playback to 42 s.
     */
    internal fun updateSubtitleTrack(subtitleList: List<MediaItem.SubtitleConfiguration>) {
        val playbackPosition = getPlayer()?.currentPosition ?: 0L
        val currentIndex: Int = getPlayer()?.currentMediaItemIndex ?: 0
        // Nothing changes when the player has no current media item.
        getPlayer()?.currentMediaItem?.let {
            val item = it.buildUpon().setSubtitleConfigurations(subtitleList).build()
            getPlayer()?.addMediaItem(item)
            if (subtitleList.isNotEmpty()) {
                getPlayer()?.setMediaItem(item)
                exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.copy(subtitleLoaded = true)?.let {
                    exoVideoPlayerViewUtil.setExoVideoPlayerManager(it)
                }
            } else {
                if ((getPlayer()?.mediaItemCount ?: 0) > 1) {
                    getPlayer()?.removeMediaItem(0)
                }
            }

            if (wasStarted()) {
                getPlayer()?.play()
                getPlayer()?.seekTo(currentIndex, playbackPosition)
            }
        }
    }

    fun setDisableSeekBar(disableSeekBar: Boolean) {
        // Each call replaces the previous touch listener. While seeking is disabled, every event
        // is consumed and the notice appears only on ACTION_DOWN, once per touch. Otherwise the
        // event is passed to the time bar's own handler and false is returned.
        defaultTimeBar.setOnTouchListener { v: View, event: MotionEvent ->
            if (disableSeekBar) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showSeekingDisabledView()
                }
                true
            } else {
                v.onTouchEvent(event)
                false
            }
        }
    }

    private fun showSeekingDisabledView() {
        seekDisabledView.visibility = View.VISIBLE
        // The notice is hidden again 2000 ms later through uiThreadGuardian.
        uiThreadGuardian.runOnUiThread(2000L) {
            seekDisabledView.visibility = View.GONE
        }
    }

    /**
     * The first tap only leaves preview mode and plays if a player exists. Later taps toggle
     * according to state, and LOADING ignores the tap. The state is recomputed afterwards in every
     * case so the buttons match.
     */
    private fun handlePlayStateChange() {
        if (isVideoPreviewing) {
            isVideoPreviewing = false
            if (getPlayer() != null) {
                play()
            }
        } else {
            when (state) {
                State.PAUSED -> play()
                State.IS_PLAYING -> pause()
                State.ENDED, State.NONE -> play()
                else -> {
                }
            }
        }
        updatePlayerState()
    }

    /**
     * Every combined playWhenReady or playback-state change recomputes the state and the buttons.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updatePlayerState()
        Logger.d { "playbackState: $playbackState, playWhenReady: $playWhenReady" }
    }

    /**
     * Callbacks during preview are ignored. Otherwise the controller hides on touch only while
     * playing, the manager records wasStarted the first time playback starts, and the listener
     * hears about playback starting.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isVideoPreviewing) {
            controllerHideOnTouch = isPlaying
            updatePlayerState()
            if (isPlaying) {
                // Update exoPlayerManager that it was played at least once
                exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)?.copy(wasStarted = isPlaying)?.let {
                    exoVideoPlayerViewUtil.setExoVideoPlayerManager(it)
                }
            }
            if (state == State.IS_PLAYING) {
                listener?.onVideoPlayingStarted(this)
            }
        }
    }

    /**
     * READY maps to IS_PLAYING when playing; when not playing it maps to PAUSED after the video
     * has been started and to NONE before that. IDLE, or no player at all, sets PAUSED only when
     * there is no player and the manager is in fullscreen; otherwise the previous state is kept.
     */
    private fun updatePlayerState() {
        when (getPlayer()?.playbackState) {
            ExoPlayer.STATE_ENDED -> {
                state = State.ENDED
            }
            ExoPlayer.STATE_BUFFERING -> {
                state = State.LOADING
            }
            ExoPlayer.STATE_READY -> {
                state = if (getPlayer()?.isPlaying == true) {
                    State.IS_PLAYING
                } else {
                    if (wasStarted()) {
                        if (getPlayer()?.isPlaying == false) State.PAUSED else State.NONE
                    } else {
                        State.NONE
                    }
                }
            }
            else -> {
                if (getPlayer()?.playbackState == null && fullScreen()) {
                    state = State.PAUSED
                }
            }
        }
        handleControlsWithPlayerChange()
    }

    /**
     * Example: PAUSED shows only the play button and hides the spinner and poster. In preview
     * mode, ENDED leaves every control as it was, and LOADING keeps the poster only during
     * preview.
     */
    private fun handleControlsWithPlayerChange() {
        when (state) {
            State.PAUSED -> {
                showPlayButton = true
                showPauseButton = false
                showReplayButton = false

                progressBar.visibility = View.GONE
                showPoster = false
            }
            State.IS_PLAYING -> {
                if (isVideoPreviewing) {
                    showPlayButton = true
                    showPauseButton = false
                } else {
                    showPlayButton = false
                    showPauseButton = true
                }
                showReplayButton = false
                showPoster = false

                progressBar.visibility = View.GONE
            }
            State.ENDED -> {
                if (!isVideoPreviewing) {
                    showPlayButton = false
                    showPauseButton = false
                    showReplayButton = true

                    progressBar.visibility = View.GONE
                    showPoster = true
                }
            }
            State.NONE -> {
                progressBar.visibility = View.GONE
                showPlayButton = true
                showPauseButton = false
                showReplayButton = false
                showPoster = true
            }
            State.LOADING -> {
                progressBar.visibility = View.VISIBLE
                showPlayButton = false
                showPauseButton = false
                showReplayButton = false
                showPoster = isVideoPreviewing
            }
            else -> {
            }
        }
    }

    /**
     * Switches from the preview's zoom and hidden controls to fit mode with a 3 s controller
     * timeout. It prepares the media source on each call and rewinds if the state is ENDED, using
     * the state from before playback resumes. When subtitles are enabled and present, the first
     * caption becomes the default if none was chosen, and its download starts.
     */
    private fun play() {
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        controls.visibility = View.VISIBLE
        playerView.controllerShowTimeoutMs = 3000

        val player = playerView.player

        player?.also {
            videoPlayerProvider.prepareVideoMediaSource(stepLocation, videoContent?.url.orEmpty(), getPlayer())
            if (state === State.ENDED) {
                it.seekTo(START_POSITION)
            }
            it.playWhenReady = true
        }

        videoContent?.let {
            if (it.subTitlesEnabled) {
                val preparedSubtitles = it.subtitles

                if (!preparedSubtitles.isNullOrEmpty()) {
                    val manager = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)
                    if (manager?.selectedCaption == null) {
                        // There is no prepared selected subtitle, so we will select first one
                        val subtitle = videoContent?.subtitles?.firstOrNull()
                        manager?.copy(selectedCaption = subtitle)?.let {
                            exoVideoPlayerViewUtil.setExoVideoPlayerManager(it)
                        }
                    }
                    prepareSelectedSubtitle()
                }
            }
        }
    }

    /**
     * pause() is called only from the IS_PLAYING state, while playWhenReady is cleared in every
     * case.
     */
    private fun pause() {
        controls.visibility = View.VISIBLE
        val player = playerView.player
        player?.also {
            if (state == State.IS_PLAYING) {
                it.pause()
            }
            it.playWhenReady = false
        }
    }

    /**
     * Clears the incoming player's old surface and binds it to the PlayerView's surface; the cast
     * requires that surface to be a SurfaceView. This view then receives the player's callbacks.
     * Passing null only detaches the PlayerView.
     */
    fun setPlayer(value: ExoPlayer?) {
        value?.clearVideoSurface()
        value?.setVideoSurfaceView(playerView.videoSurfaceView as SurfaceView)
        playerView.player = value
        value?.addListener(this)
    }

    /**
     * Prefers the player attached to the PlayerView and falls back to the one stored in the
     * manager for videoId.
     */
    fun getPlayer(): ExoPlayer? {
        return if (playerView.player != null) {
            playerView.player as ExoPlayer?
        } else {
            val playerManager = exoVideoPlayerViewUtil.getExoVideoPlayerManager(videoId)
            playerManager?.exoPlayer
        }
    }

    /**
     * Posted to run after the poster is laid out, and does nothing for null attributes. Both
     * loader callbacks reveal the poster only if showPoster is set, and both hide the thumbnail.
     */
    fun loadVideoPoster(mediaAttributes: CloudinaryHelper.MediaAttributes?) {
        poster.post {
            if (mediaAttributes != null) {
                poster.visibility = View.VISIBLE
                imageLoader?.loadVideoPoster(mediaAttributes, poster, null, {
                    if (showPoster) {
                        poster.visibility = View.VISIBLE
                    }
                    thumbnail.visibility = View.GONE
                }, {
                    if (showPoster) {
                        poster.visibility = View.VISIBLE
                    }
                    thumbnail.visibility = View.GONE
                })
            }
        }
    }

    /**
     * Skipped when the app's playback quality setting is "low" in any case. A missing setting
     * makes the comparison false, so the preview plays. Otherwise it hides the controls, keeps the
     * play button visible, starts the player and fills the frame with zoom mode.
     */
    internal fun playPreview() {
        val setting: AppSettingsChoices? = preferences.getAppSettings()
        val isLowVideoQuality = setting?.videoPlaybackQuality.equals("low", ignoreCase = true)
        if (!isLowVideoQuality) {
            controls.visibility = View.INVISIBLE
            showPlayButton = true

            getPlayer()?.play()
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * The listener is removed before release, so the released player sends no further callbacks
     * here; a player held only by the manager is left alone.
     */
    fun release() {
        playerView.player?.removeListener(this)
        playerView.player?.release()
    }

    /**
     * The URL doubles as videoId, so the manager for this item is found by its URL, and the
     * caption button is shown only when subtitles exist.
     */
    fun setVideoItem(item: VideoContent) {
        videoContent = item
        videoId = item.url

        if (item.subtitles.isNotEmpty()) {
            captionButton.visibility = View.VISIBLE
        } else {
            captionButton.visibility = View.GONE
        }

        mediaAttributes = CloudinaryHelper.MediaAttributes(item.url, 0, 0, 0f, 0f)
    }

    /**
     * Resolves the cache file by the selected subtitle URL, the same name prepareSelectedSubtitle
     * passes to the downloader.
     */
    private fun getCachedFile() = CacheUtils.getFile(context, CacheType.SUBTITLE, getSubtitleUrl().orEmpty())

    /**
     * Host callbacks: onFullscreenClicked fires from the fullscreen button and
     * onVideoPlayingStarted from onIsPlayingChanged.
     */
    interface PlayerListener {
        fun onFullscreenClicked(view: ExoVideoPlayerView)
        fun onVideoEnded(view: ExoVideoPlayerView)
        fun onVideoPlayingStarted(view: ExoVideoPlayerView)
    }

    /**
     * A no-op base class, so hosts override only the callbacks they need.
     */
    open class SimplePlayerListener : PlayerListener {
        override fun onFullscreenClicked(view: ExoVideoPlayerView) {}
        override fun onVideoEnded(view: ExoVideoPlayerView) {}
        override fun onVideoPlayingStarted(view: ExoVideoPlayerView) {}
    }
}
