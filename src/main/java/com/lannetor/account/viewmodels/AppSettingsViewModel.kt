/*
 * Builds and persists the app settings screen for video playback and offline usage. fetchData
 * reads the stored choices from preferences. If none are stored, fetchSettings asks the
 * webservice, builds defaults from the response, saves them and posts them. createResult flattens
 * the choices into a mixed List<Any> of headers, switch rows, "divider" strings and quality rows,
 * which observers receive through metaData. switchTapped flips one of the two cellular flags in
 * the shared appSettingsChoices and saves it without posting a new list, so it relies on fetchData
 * having set that field first.
 */
package com.lannetor.account.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannetor.R
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouHeader
import com.lannetor.network.webservice.Webservice
import com.lannetor.utils.preferences.PreferencesManager

class AppSettingsViewModel(
    private val webservice: Webservice,
    private val preferences: PreferencesManager,
    private val context: Context
) : ViewModel() {
    /**
     * Current choices shared by every method here; null until fetchData finds stored settings or a
     * settings response arrives.
     */
    var appSettingsChoices: AppSettingsChoices? = null
    private val metaLiveData = MutableLiveData<List<Any>>()
    val metaData: LiveData<List<Any>>
        get() = metaLiveData

    fun fetchData() {
        // Preferences are read again on every call, so a flag saved by switchTapped shows up in
        // the next list.
        appSettingsChoices = preferences.getAppSettings()

        when (appSettingsChoices) {
            null -> fetchSettings()
            else -> metaLiveData.postValue(createResult(appSettingsChoices))
        }
    }

    private fun fetchSettings() {
        // The error argument is ignored. When result is null nothing is posted, and metaData keeps
        // whatever it held before.
        webservice.getSettings { result, _ ->
            if (result != null && preferences.getAppSettings() == null) {
                // Both cellular flags default to true, both quality labels use the auto quality
                // title, and both metadata slots take result.data.videoQuality.high. The re-check
                // of preferences above drops this response if settings were stored in the
                // meantime.
                appSettingsChoices = AppSettingsChoices(
                    true, context.resources.getString(R.string.auto_video_quality_title),
                    result.data.videoQuality.high,
                    true,
                    context.resources.getString(R.string.auto_video_quality_title),
                    result.data.videoQuality.high
                )
                // Saved before posting, so the next fetchData takes the stored branch instead of
                // calling the webservice again.
                preferences.saveAppSettings(appSettingsChoices!!)
                metaLiveData.postValue(
                    createResult(appSettingsChoices)
                )
            }
        }
    }

    /**
     * Always returns eight entries in a fixed order: header, stream switch, divider, playback
     * quality, header, download switch, divider and offline quality. With null choices both
     * switches show as on, and the quality rows get null value and data.
     */
    private fun createResult(appSettingsChoices: AppSettingsChoices?): List<Any> {
        val result = ArrayList<Any>()

        result.add(YouHeader(R.string.video_playback_title))
        val cellularDataStream = appSettingsChoices?.cellularDataStream ?: true
        Log.e("createResult: ", cellularDataStream.toString())
        result.add(
            GenericButton(
                R.string.stream_via_cellular_data_title,
                what = CELLULAR_DATA_STREAM,
                switch = true,
                switchTurned = appSettingsChoices?.cellularDataStream ?: true
            )
        )
        result.add("divider")
        result.add(
            GenericButton(
                R.string.fragment_video_payback_quality_label,
                what = VIDEO_PAYBACK_QUALITY,
                value = appSettingsChoices?.videoPlaybackQuality,
                data = appSettingsChoices?.videoPlaybackMetaData
            )
        )
        result.add(YouHeader(R.string.offline_usage_title))
        result.add(
            GenericButton(
                R.string.download_via_cellular_data_title,
                what = CELLULAR_DATA_DOWNLOAD,
                switch = true,
                switchTurned = appSettingsChoices?.cellularDataDownload ?: true
            )
        )
        result.add("divider")
        result.add(
            GenericButton(
                R.string.fragment_video_offline_quality_label,
                what = VIDEO_OFFLINE_QUALITY,
                value = appSettingsChoices?.videoOfflineQuality,
                data = appSettingsChoices?.videoOfflineMetaData
            )
        )
        return result
    }

    /**
     * The what codes tag each row. switchTapped reacts only to CELLULAR_DATA_STREAM and
     * CELLULAR_DATA_DOWNLOAD.
     */
    companion object {
        const val CELLULAR_DATA_STREAM = 2
        const val VIDEO_PAYBACK_QUALITY = 1
        const val VIDEO_OFFLINE_QUALITY = 3
        const val CELLULAR_DATA_DOWNLOAD = 4
    }


    /**
     * Requires appSettingsChoices and both of its cellular flags to be non-null, or the !!
     * operators throw. The screen list is not re-posted, so the switch view keeps its own toggled
     * state.
     */
    fun switchTapped(type: Int) {
        val state = appSettingsChoices?.cellularDataStream

        Log.e("createResult1: ", (!(state)!!).toString())
        when (type) {
            // A new object is built that copies every other field and negates only the tapped
            // flag, for example a stream value of true becomes false.
            CELLULAR_DATA_STREAM -> appSettingsChoices = AppSettingsChoices(
                !(appSettingsChoices?.cellularDataStream)!!,
                appSettingsChoices?.videoPlaybackQuality,
                appSettingsChoices?.videoPlaybackMetaData,
                appSettingsChoices?.cellularDataDownload!!,
                appSettingsChoices?.videoOfflineQuality,
                appSettingsChoices?.videoOfflineMetaData
            )
            CELLULAR_DATA_DOWNLOAD -> appSettingsChoices = AppSettingsChoices(
                appSettingsChoices?.cellularDataStream!!,
                appSettingsChoices?.videoPlaybackQuality,
                appSettingsChoices?.videoPlaybackMetaData,
                !(appSettingsChoices?.cellularDataDownload)!!,
                appSettingsChoices?.videoOfflineQuality,
                appSettingsChoices?.videoOfflineMetaData
            )
        }
        // Runs for any type, so an unmatched code saves the unchanged choices again.
        preferences.saveAppSettings(appSettingsChoices!!)
    }
}
