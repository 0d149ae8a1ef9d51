/*
 * Lets the user choose one of four video qualities, for either playback or offline use, and saves
 * the choice. fetchData reads the saved choices and settings from preferences. It then posts a
 * radio-button list, where each option's checked state comes from comparing the saved quality
 * title with that option's localized title. The caller sets type before fetchData so that the
 * list, title and description match the screen. switchTapped writes a new AppSettingsChoices back
 * to preferences and calls fetchData, so the posted list reflects the saved choice.
 */
package com.lannetor.account.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.dto.settings.SettingsDto
import com.lannetor.data.models.dto.settings.VideoMetadataDto
import com.lannetor.utils.preferences.PreferencesManager

class VideoQualityViewModel(
    private val preferences: PreferencesManager,
    private val context: Context
) : ViewModel() {

    /**
     * These codes serve both as the row codes in the list and as the variant values that
     * getVideoQualityTitle and getVideoQualityMetaData map.
     */
    companion object {
        const val AUTO_VIDEO_QUALITY = 1
        const val HIGH_VIDEO_QUALITY = 2
        const val STANDARD_VIDEO_QUALITY = 3
        const val LOW_VIDEO_QUALITY = 4
    }

    /**
     * Holds the server settings whose videoQuality supplies the metadata stored with each choice.
     * It is null until fetchData runs.
     */
    private var settingDto: SettingsDto? = null
    var appSettingsChoices: AppSettingsChoices? = null

    private val metaLiveData = MutableLiveData<List<Any?>>()
    val metaData: LiveData<List<Any?>> get() = metaLiveData
    /**
     * Selects the mode. A value equal to AppSettingsViewModel.VIDEO_PAYBACK_QUALITY means
     * playback; any other value, including the default 0, means offline.
     */
    var type: Int = 0

    fun fetchData() {
        appSettingsChoices = preferences.getAppSettings()
        settingDto = preferences.getSettings()
        // postValue delivers the list asynchronously, so observers see it after this call returns.
        metaLiveData.postValue(createResult())
    }

    private fun createResult(): List<Any> {
        val list = mutableListOf<Any>()

        list.add(
            GenericButton(
                R.string.auto_video_quality_title,
                AUTO_VIDEO_QUALITY,
                null,
                null,
                false,
                false,
                radioButton = true,
                radioButtonTurned = getRadioButtonStatus(R.string.auto_video_quality_title)
            )
        )

        list.add(
            GenericButton(
                R.string.high_video_quality_title,
                HIGH_VIDEO_QUALITY,
                null,
                null,
                false,
                false,
                radioButton = true,
                radioButtonTurned = getRadioButtonStatus(R.string.high_video_quality_title)
            )
        )

        list.add(
            GenericButton(
                R.string.standard_video_quality_title,
                STANDARD_VIDEO_QUALITY,
                null,
                null,
                false,
                false,
                radioButton = true,
                radioButtonTurned = getRadioButtonStatus(R.string.standard_video_quality_title)
            )
        )

        list.add(
            GenericButton(
                R.string.low_video_quality_title,
                LOW_VIDEO_QUALITY,
                null,
                null,
                false,
                false,
                radioButton = true,
                radioButtonTurned = getRadioButtonStatus(R.string.low_video_quality_title)
            )
        )

        return list
    }

    // Without a stored quality choice every option counts as checked
    private fun getRadioButtonStatus(resource: Int): Boolean {
        // The saved value is a localized title string, so the match is by text. For example, a
        // saved standard title checks only the row built with standard_video_quality_title.
        return if (type == AppSettingsViewModel.VIDEO_PAYBACK_QUALITY) {
            appSettingsChoices?.videoPlaybackQuality?.let { it == context.resources.getString(resource) }
                ?: true
        } else {
            appSettingsChoices?.videoOfflineQuality?.let { it == context.resources.getString(resource) }
                ?: true
        }
    }

    fun getToolBarTitle(): String {
        return if (type == AppSettingsViewModel.VIDEO_PAYBACK_QUALITY) {
            context.getString(R.string.fragment_video_payback_quality_label)
        } else {
            context.getString(R.string.fragment_video_offline_quality_label)
        }
    }

    fun getDescription(): String {
        return if (type == AppSettingsViewModel.VIDEO_PAYBACK_QUALITY) {
            context.getString(R.string.video_quality_playback_description)
        } else {
            context.getString(R.string.video_quality_offline_description)
        }
    }

    /**
     * The type parameter, not the property, picks which quality to change. Both saved quality
     * strings and both cellular flags must be non-null, so fetchData must have loaded
     * appSettingsChoices first, or the !! operators throw.
     */
    fun switchTapped(variant: Int, type: Int) {
        val videoPlaybackQuality = appSettingsChoices?.videoPlaybackQuality!!
        var videoPlaybackMetaData = appSettingsChoices?.videoPlaybackMetaData
        val videoOfflineQuality = appSettingsChoices?.videoOfflineQuality!!
        var videoOfflineMetaData = appSettingsChoices?.videoOfflineMetaData
        var videoPlaybackQualityNew = videoPlaybackQuality
        var videoOfflineQualityNew = videoOfflineQuality

        if (type == AppSettingsViewModel.VIDEO_PAYBACK_QUALITY) {
            videoPlaybackQualityNew = getVideoQualityTitle(variant)
            videoPlaybackMetaData = getVideoQualityMetaData(variant)
        } else {
            videoOfflineQualityNew = getVideoQualityTitle(variant)
            videoOfflineMetaData = getVideoQualityMetaData(variant)
        }

        // A new object is built from the old values, so the side not being changed keeps its
        // quality and metadata as they were.
        appSettingsChoices = AppSettingsChoices(
            cellularDataStream = appSettingsChoices?.cellularDataStream!!,
            videoPlaybackQuality = videoPlaybackQualityNew,
            videoPlaybackMetaData = videoPlaybackMetaData,
            cellularDataDownload = appSettingsChoices?.cellularDataDownload!!,
            videoOfflineQuality = videoOfflineQualityNew,
            videoOfflineMetaData = videoOfflineMetaData
        )

        preferences.saveAppSettings(appSettingsChoices!!)
        fetchData()
    }

    /**
     * Any unknown variant falls back to the auto title.
     */
    private fun getVideoQualityTitle(variant: Int): String {
        return when (variant) {
            LOW_VIDEO_QUALITY -> context.resources.getString(R.string.low_video_quality_title)
            STANDARD_VIDEO_QUALITY -> context.resources.getString(R.string.standard_video_quality_title)
            HIGH_VIDEO_QUALITY -> context.resources.getString(R.string.high_video_quality_title)
            AUTO_VIDEO_QUALITY -> context.resources.getString(R.string.auto_video_quality_title)
            else -> context.resources.getString(R.string.auto_video_quality_title)
        }
    }

    private fun getVideoQualityMetaData(variant: Int): VideoMetadataDto? {
        val videoQualityDto = settingDto?.videoQuality

        // Metadata comes from the server settings. Auto and any unknown variant both take the high
        // entry, so picking auto stores the auto title with high metadata. For example, variant 3
        // gives settingDto.videoQuality.standard, or null if no settings were saved.
        return when (variant) {
            LOW_VIDEO_QUALITY -> videoQualityDto?.low
            STANDARD_VIDEO_QUALITY -> videoQualityDto?.standard
            HIGH_VIDEO_QUALITY -> videoQualityDto?.high
            else -> videoQualityDto?.high
        }
    }
}
