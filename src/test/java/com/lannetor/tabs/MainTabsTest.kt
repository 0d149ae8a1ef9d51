/*
 * Checks MainActivity's tabs and their first screens on a tall screen, so long lists fit:
 * switching tabs with separate back stacks, home's groups, explore's featured course and topics,
 * the you tab, settings defaults kept in PreferencesManager, and the dialog shown when a sync
 * fails. It relies on helpers inherited from MainScreenTest (openMain, tab, back, seeAll,
 * waitForTexts) and on the backend's store, which a test may change before making a tab reload.
 */
package com.lannetor.tabs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import com.lannetor.R
import com.lannetor.data.models.AppSettingsChoices
import com.lannetor.testing.MainScreenTest
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.workers.SyncFailedEvent
import com.lannetor.workers.SyncWorker
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** MainActivity with its four tabs, each tab's first screen, and the rules they rest on. */
@Config(qualifiers = "w411dp-h2000dp")
class MainTabsTest : MainScreenTest() {

    @Test
    fun tabsSwitchAndKeepTheirOwnBackStacks() {
        openMain()
        waitForTexts("In progress", "Fire Safety on Board")
        tab(R.id.explore_navigation_graph)
        // Opens the full list of the "Safety first" group.
        seeAll("Safety first")
        waitForTexts("Ballast Water Management")
        // The see-all list has replaced the explore start screen.
        assertFalse("New on board" in texts())
        tab(R.id.home_navigation_graph)
        waitForTexts("Bookmarks")
        assertFalse("Ballast Water Management" in texts())
        tab(R.id.explore_navigation_graph)
        // The explore tab comes back on its see-all list; back returns to its start.
        waitForTexts("Ballast Water Management")
        assertFalse("New on board" in texts())
        // Back pops only the explore tab's own stack.
        back()
        waitForTexts("New on board", "Celestial Navigation")
        tab(R.id.you_navigation_graph)
        waitForTexts("Sam Sailor")
    }

    @Test
    fun homeShowsTheCourseInProgressAndTheBookmark() {
        openMain()
        waitForTexts("In progress", "Fire Safety on Board", "Bookmarks", "Celestial Navigation", "Deck officer essentials")
    }

    @Test
    fun homeShowsEachGroupOnceWithItsCurrentCourses() {
        openMain()
        waitForTexts("In progress", "Fire Safety on Board")
        backend.store.list("course_progresses").remove(0) // the user left the course
        tab(R.id.explore_navigation_graph)
        // Switching away and back makes home load again and read the changed store.
        tab(R.id.home_navigation_graph)
        waitForTexts("You have no courses in progress.")
        assertFalse("Fire Safety on Board" in texts())
        // Each heading appears exactly once, in this order, even after the reload.
        assertEquals(listOf("In progress", "Bookmarks"), texts().filter { it == "In progress" || it == "Bookmarks" })
    }

    @Test
    fun exploreShowsTheFeaturedCourseAndTopics() {
        openMain()
        tab(R.id.explore_navigation_graph)
        waitForTexts("Celestial Navigation", "Maria Jensen", app.getString(R.string.explore_popular_topics), "Safety", "Navigation")
    }

    @Test
    fun youShowsTheUserAndTheVersion() {
        openMain()
        tab(R.id.you_navigation_graph)
        waitForTexts("Sam Sailor", app.getString(R.string.you_version, "1.0.111"))
        // No row shows a switch or a radio button.
        fun toggles(view: View): Int = when {
            !view.isShown -> 0
            view is CompoundButton -> 1
            view is ViewGroup -> (0 until view.childCount).sumOf { toggles(view.getChildAt(it)) }
            else -> 0
        }
        assertEquals(0, toggles(activity.window.decorView))
    }

    @Test
    fun settingsDefaultsAreWrittenOnce() {
        val preferences = get<PreferencesManager>()
        openMain()
        waitFor { preferences.getSettings() != null && preferences.getAppSettings() != null }
        // The default video quality is the "high" entry of the settings the app fetched.
        val high = preferences.getSettings()!!.videoQuality.high
        assertEquals(AppSettingsChoices(true, "Auto", high, true, "Auto", high), preferences.getAppSettings())
        // Every choice differs from the defaults, so any rewrite of the defaults would show in the
        // final check.
        val chosen = AppSettingsChoices(false, "Low", preferences.getSettings()!!.videoQuality.low, false, "Low", null)
        preferences.saveAppSettings(chosen)
        // Removing the fetched settings and restarting makes the app fetch them again, which must
        // not overwrite the user's choices.
        preferences.removeSettings()
        startMain()
        waitFor { preferences.getSettings() != null }
        // Lets any write that follows the fetch run before the check.
        idle()
        assertEquals(chosen, preferences.getAppSettings())
    }

    @Test
    fun failedSyncOffersOneRetryDialogThatRunsTheSync() {
        openMain()
        EventBus.getDefault().post(SyncFailedEvent(true))
        // Posted twice, yet only one dialog may be showing.
        EventBus.getDefault().post(SyncFailedEvent(true))
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        assertTrue(app.getString(R.string.sync_notification_title) in texts(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The sync is unique work keyed by SyncWorker's class name; a non-empty result means the
        // retry enqueued it.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncWorker::class.java.name).get()
        assertTrue(work.isNotEmpty())
        EventBus.getDefault().post(SyncFailedEvent(true))
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After the first dialog was dismissed, a new failure brings a new dialog rather than the
        // old one.
        assertFalse(ShadowDialog.getLatestDialog() === dialog)
    }

    /**
     * The dialog has its own window, so its texts are collected from that window's decor view,
     * shown TextViews only.
     */
    private fun texts(dialog: AlertDialog): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: android.view.View) {
            if (view is android.widget.TextView && view.isShown) found.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return found
    }
}
