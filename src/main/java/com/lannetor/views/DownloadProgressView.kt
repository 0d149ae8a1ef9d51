/*
 * Renders a download control whose icons, title text, colours and enabled flag follow a
 * ProgressState and an online flag. Callers push a new state through update or a new connectivity
 * flag through setIsOnline. Both store the value at once and post a render, which picks the online
 * or offline path from the fields as they stand when it runs. Each path shows one set of icons per
 * state and sets the title, and the view is then tinted through updateTextAndIconState and its
 * isEnabled flag set.
 */
package com.lannetor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.lannetor.R
import com.lannetor.extensions.toggleVisibility

class DownloadProgressView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Read once at construction and later used as a format pattern with one Float argument, so it
     * must contain a floating-point conversion.
     */
    private val progressPattern: String = context.getString(R.string.downloading_progress)

    var state: ProgressState = ProgressState.NotDownloaded
        private set

    /**
     * Reset to false by every update call that omits the argument, so the percentage text only
     * persists while callers keep passing true.
     */
    var showPercentage: Boolean = false
        private set

    /**
     * Starts true, so renders use the online path until setIsOnline says otherwise.
     */
    private var isOnline: Boolean = true

    private val circleProgress: CircleProgress
    private val doneActionImage: ImageView
    private val stopActionImage: ImageView
    private val startDownload: ImageView
    private val completedDownload: ImageView
    private val title: TextView


    init {
        inflate(context, R.layout.download_course_view, this)
        circleProgress = findViewById(R.id.circle_progress)
        doneActionImage = findViewById(R.id.done_action_image)
        stopActionImage = findViewById(R.id.stop_action_image)
        startDownload = findViewById(R.id.startDownload)
        completedDownload = findViewById(R.id.completedDownload)
        title = findViewById(R.id.title)
        // Runs after every view field is assigned, since the posted render reads them.
        initialState()
    }


    private fun initialState() {
        update(ProgressState.NotDownloaded)
    }

    fun update(state: ProgressState, showPercentage: Boolean = false){
        this.state =state
        this.showPercentage = showPercentage
        update()
    }

    /**
     * The render is posted to the view's message queue rather than run inline, so it executes on
     * the UI thread after the call returns; if several updates arrive first, every posted render
     * reads the latest state and showPercentage.
     */
    private fun update()  = post {
        if (isOnline) updateUiIfEnabled() else updateUiIfDisabled()
    }

    private fun updateUiIfEnabled(){
        when(state){
            ProgressState.NotDownloaded -> {
                startDownload.toggleVisibility(true)
                completedDownload.toggleVisibility(false)
                stopActionImage.toggleVisibility(false)
                doneActionImage.toggleVisibility(false)
                circleProgress.toggleVisibility(false)
                title.setText(R.string.fragment_course_overview_save_offline)
            }

            is ProgressState.Downloading -> {
                stopActionImage.toggleVisibility(true)
                doneActionImage.toggleVisibility(false)
                startDownload.toggleVisibility(false)
                completedDownload.toggleVisibility(false)
                circleProgress.toggleVisibility(true)
                val percent = calculateProgress(state as ProgressState.Downloading)
                circleProgress.progress = percent

                // Only exactly 100f shows the preparing label: progress 1.0 gives 100f and takes
                // this branch, while 0.995 gives 99.5f and falls through to the showPercentage
                // choice.
                val progressText = when (percent) {
                    100f -> context.getString(R.string.preparing_only_label)
                    else -> when (showPercentage) {
                        true -> buildProgressString(percent)
                        false -> context.getString(R.string.downloading_progress_only_label)
                    }
                }
                title.text = progressText
            }

            ProgressState.Downloaded -> {
                completedDownload.toggleVisibility(true)
                stopActionImage.toggleVisibility(false)
                doneActionImage.toggleVisibility(false)
                startDownload.toggleVisibility(false)
                circleProgress.toggleVisibility(false)
                circleProgress.progress = 100f
                title.setText(R.string.fragment_course_overview_saved_offline)
            }
        }
        // Applied after the when for every state, so online rendering always uses the normal
        // colours and leaves the view enabled.
        updateTextAndIconState(true)
        isEnabled = true
    }

    /**
     * Offline rendering differs per state: NotDownloaded is greyed and disabled, Downloading keeps
     * the stop icon and stays enabled but shows the waiting text in grey, and Downloaded also
     * shows doneActionImage with normal colours.
     */
    private fun updateUiIfDisabled(){
        when(state){
            ProgressState.NotDownloaded -> {
                startDownload.toggleVisibility(true)
                completedDownload.toggleVisibility(false)
                stopActionImage.toggleVisibility(false)
                doneActionImage.toggleVisibility(false)
                circleProgress.toggleVisibility(false)
                title.setText(R.string.fragment_course_overview_save_offline)
                updateTextAndIconState(false)
                isEnabled = false
            }

            is ProgressState.Downloading -> {
                stopActionImage.toggleVisibility(true)
                doneActionImage.toggleVisibility(false)
                startDownload.toggleVisibility(false)
                completedDownload.toggleVisibility(false)
                circleProgress.toggleVisibility(true)

                val percent = calculateProgress(state as ProgressState.Downloading)
                circleProgress.progress = percent
                title.setText(R.string.downloading_waiting_state)
                updateTextAndIconState(false)
                isEnabled = true
            }

            ProgressState.Downloaded -> {
                stopActionImage.toggleVisibility(false)
                doneActionImage.toggleVisibility(true)
                completedDownload.toggleVisibility(true)
                startDownload.toggleVisibility(false)
                circleProgress.toggleVisibility(false)
                circleProgress.progress = 100f
                title.setText(R.string.fragment_course_overview_saved_offline)
                updateTextAndIconState(true)
                isEnabled = true
            }
        }
    }

    /**
     * Only the title colour and the startDownload icon tint change; the other icons keep whatever
     * colouring they already have.
     */
    private fun updateTextAndIconState(enabled: Boolean){
        val titleColor: Int
        val iconColor: Int

        when(enabled){
            true ->{
                titleColor = ResourcesCompat.getColor(resources, R.color.grey_text_dark, null)
                iconColor = ResourcesCompat.getColor(resources, R.color.grey_component_dark, null)
            }
            false ->{
                titleColor = ResourcesCompat.getColor(resources, R.color.grey_component_medium, null)
                iconColor = ResourcesCompat.getColor(resources, R.color.grey_component_medium, null)
            }
        }

        title.setTextColor(titleColor)
        startDownload.setColorFilter(iconColor)
    }

    /**
     * Re-renders the current state under the new connectivity flag without touching state or
     * showPercentage.
     */
    fun setIsOnline(online: Boolean){
        isOnline = online
        update()
    }

    /** The state's 0..1 progress as a percentage. */
    private fun calculateProgress(state: ProgressState.Downloading): Float = state.progress * 100

    private fun buildProgressString(progress: Float): String{
        return String.format(progressPattern, progress)
    }
}
