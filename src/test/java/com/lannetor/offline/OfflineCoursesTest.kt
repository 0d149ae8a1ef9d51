/*
 * Runs MainActivity under Robolectric on the Engine Room Watchkeeping course link and drives
 * saving that course for offline use from its overview. Each test signs in and opens the course,
 * then saves, stops, removes or reopens it, checking the shown texts and the files written under
 * the app's files directory. Mid-test, the backend store is edited to drop the course or its
 * lessons, and Robolectric's ConnectivityManager shadow is set to cellular only or to no network,
 * which steers the download. The activity field is replaced when a test relaunches.
 */
package com.lannetor.offline

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonArray
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import com.lannetor.utils.preferences.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * Saving Engine Room Watchkeeping (seeded with media the backend stand-in serves) from the course
 * screen, following it in the offline tab, stopping and removing it, and opening it offline.
 */
class OfflineCoursesTest : AppTest() {

    /**
     * Set by openCourse and replaced when a test relaunches the activity.
     */
    private lateinit var activity: MainActivity

    private val title = "Engine Room Watchkeeping"
    /**
     * A getter, so the string resource is read each time it is used rather than when the test
     * object is built.
     */
    private val saved get() = app.getString(R.string.fragment_course_overview_saved_offline)

    private fun openCourse() {
        val link = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("https://lannetor.example/courses/engine-room-watchkeeping"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Both the title and the save button must be shown before any test acts.
        waitFor { title in texts() && view(R.id.overview_save_offline) != null }
    }

    /**
     * Returns null for a missing view and for a hidden one alike, so a !! at a call site fails
     * when the button is not shown.
     */
    private fun view(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun texts() = activity.visibleTexts()

    /**
     * Only regular files directly inside the directory; a missing directory gives an empty list,
     * so the emptiness checks also pass once the directory is deleted.
     */
    private fun cached(dir: String) = File(app.filesDir, dir).listFiles().orEmpty().filter { it.isFile }

    private fun saveAndWaitUntilSaved() {
        view(R.id.overview_save_offline)!!.performClick()
        // Saving may take up to 15 seconds before the saved label appears.
        waitFor(15_000) { saved in texts() }
    }

    private fun showOfflineTab() {
        activity.navigateToOffline()
        // The offline list counts as ready once its progress control and the course title are
        // shown.
        waitFor { view(R.id.download_progress) != null && title in texts() }
    }

    /** Clicks the clickable view holding the shown text. */
    private fun clickText(text: String) {
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View = found.first { it.isShown }
        // Climbs as many parents as needed, e.g. a title inside a row's inner layout reaches the
        // row that has the listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Answers the dialog on screen with its positive button. */
    private fun confirm() {
        // The cast on the next line fails if the latest dialog is not an AlertDialog.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun savedCourseCompletesInTheOfflineList() {
        signIn()
        openCourse()
        saveAndWaitUntilSaved()
        // The video step, the audio and the PDF attachment, under the names their readers use.
        assertEquals(listOf("13-0-1-engine-start"), cached("videos").map { it.name })
        assertEquals(listOf("13-0-0-watch-handover"), cached("audio").map { it.name })
        assertTrue(File(app.filesDir, "pdf/watch-checklist.pdf").readText().startsWith("%PDF"))
        showOfflineTab()
        // The saved label must also show in the offline tab's row.
        assertTrue(saved in texts())
    }

    @Test
    fun removingASavedCourseDeletesItsFiles() {
        signIn()
        openCourse()
        saveAndWaitUntilSaved()
        showOfflineTab()
        // Once a course is saved, this control asks to remove it, and confirm accepts.
        activity.findViewById<View>(R.id.download_progress).performClick()
        confirm()
        waitFor { app.getString(R.string.offline_empty_title) in texts() }
        // Removal must empty both the video and audio directories.
        assertTrue(cached("videos").isEmpty() && cached("audio").isEmpty())
    }

    /** Downloads wait while only cellular data is there and the settings forbid it. */
    @Test
    fun stoppingAWaitingDownload() {
        get<PreferencesManager>().saveAppSettings(AppSettingsChoices(true, "Auto", null, false, "Auto", null))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Cellular transport with internet and validated capabilities, set on the active network:
        // the device is online, but only over cellular.
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)
        signIn()
        openCourse()
        view(R.id.overview_save_offline)!!.performClick()
        // Waits for a "Downloading" label rather than the saved one, since the download is held
        // back.
        waitFor(15_000) { texts().any { it.startsWith("Downloading") } }
        showOfflineTab()
        activity.findViewById<View>(R.id.download_progress).performClick()
        confirm()
        waitFor { app.getString(R.string.offline_empty_title) in texts() }
        assertTrue(cached("videos").isEmpty())
    }

    @Test
    fun savedCourseOpensWithTheNetworkOff() {
        signIn()
        openCourse()
        saveAndWaitUntilSaved()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network info and the default network inactive, the app finds itself
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).setDefaultNetworkActive(false)
        // Removing course 13 from the store means anything shown must come from the saved copy.
        backend.store.list("courses").remove(backend.store.byId("courses", 13))
        activity.finish()
        // Launched without a link, so the activity opens at its default screen before the offline
        // tab is chosen.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        showOfflineTab()
        clickText(title)
        // Both the saved label and the course's description must show.
        waitFor { saved in texts() && "Keep a safe engine room watch." in texts() }
    }

    @Test
    fun failedDownloadOffersToTryAgain() {
        signIn()
        openCourse()
        // The stand-in no longer names the course's files: every download fails.
        val lessons = backend.store.byId("courses", 13).remove("lessons")
        backend.store.byId("courses", 13).add("lessons", JsonArray())
        view(R.id.overview_save_offline)!!.performClick()
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.downloading_offline_error_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(saved in texts())
        // Restoring the lessons before pressing the positive button lets the retried download
        // succeed.
        backend.store.byId("courses", 13).add("lessons", lessons)
        confirm()
        waitFor(15_000) { saved in texts() }
    }
}
