/*
 * Opens the ballast water course, course 3, through its deep link, enrols through the overview and
 * confirm buttons, and opens the SCORM module from the pager's second page. One test checks that
 * the WebView loads a local page mentioning LMSCommit, that its "course" query parameter points at
 * a local course page, and that a result reported through the "AndroidInterface" bridge reaches
 * scorm_sync_results with the registration id of the user's course progress. The other makes the
 * package download fail and checks the error view, the player zip on disk and that no page was
 * loaded.
 */
package com.lannetor.scorm

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.views.CourseFragment
import com.lannetor.scorm.views.ScormFragment
import com.lannetor.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A SCORM course, from its course screen: the player and package are prepared and played, results synced. */
class ScormTest : AppTest() {

    private lateinit var activity: MainActivity

    private fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /**
     * Null when the view is absent or hidden, so waits on it also wait for it to be shown.
     */
    private fun view(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    /** Opens the seeded SCORM course, enrols and opens its module from the lessons tab. */
    private fun openScormModule(): ScormFragment {
        signIn()
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://lannetor.example/courses/ballast-water-management"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor { fragments().filterIsInstance<CourseFragment>().any { it.viewModel.course.value != null } }
        view(R.id.overview_enroll)!!.performClick()
        waitFor { view(R.id.enroll_confirm)?.isEnabled == true }
        view(R.id.enroll_confirm)!!.performClick()
        // A progress on the resumed course screen shows that the enrolment has taken effect.
        waitFor { fragments().filterIsInstance<CourseFragment>().any { it.isResumed && it.viewModel.course.value?.progress != null } }
        activity.findViewById<ViewPager2>(R.id.course_pager).currentItem = 1
        idle()
        waitFor { text("Ballast water module") != null }
        text("Ballast water module")!!.performClick()
        waitFor { fragments().filterIsInstance<ScormFragment>().any { it.isResumed } }
        // single also proves that the tree holds exactly one ScormFragment.
        return fragments().filterIsInstance<ScormFragment>().single()
    }

    private fun text(text: String): View? {
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first shown TextView whose text contains the string, case-insensitively;
        // unlike QuizTest.click it needs no exact match.
        return found.firstOrNull { it is TextView && it.isShown }
    }

    /**
     * The registration id stored on user 1's progress in course 3; it must match the one the sync
     * sends.
     */
    private fun registration(): String = backend.store.list("course_progresses").map { it as JsonObject }
        .single { it["course_id"].asInt == 3 && it["user_id"].asInt == 1 }["scorm_registration_id"].asString

    @Test
    fun packageIsPlayedAndItsResultSynced() {
        openScormModule()
        val webView = activity.findViewById<WebView>(R.id.scorm_web_view)
        // Both the player and the package are fetched and unpacked before anything is loaded,
        // hence the longer wait.
        waitFor(15_000) { shadowOf(webView).lastLoadedUrl != null }
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The loaded page is a file on disk, so its content can be read straight from its path.
        assertTrue(File(page.path!!).readText().contains("LMSCommit"))
        val coursePage = Uri.parse(page.getQueryParameter("course"))
        assertTrue(File(coursePage.path!!).readText().contains("Ballast water module"))

        // The page reports through the interface the app registered, on the WebView's bridge thread.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInterface")
        // getDeclaredMethod with isAccessible reaches the method whatever its visibility.
        val onResult = bridge.javaClass.getDeclaredMethod("onResult", String::class.java).apply { isAccessible = true }
        val xml = "<runtime><value name=\"cmi.core.lesson_status\">passed</value></runtime>"
        // join makes sure the call has finished before the store is polled.
        Thread { onResult.invoke(bridge, xml) }.apply { start(); join() }

        // Exactly one sync record is expected from the single report.
        waitFor { backend.store.list("scorm_sync_results").size() == 1 }
        val result = backend.store.list("scorm_sync_results")[0].asJsonObject
        assertEquals(registration(), result["registration_id"].asString)
        assertEquals(xml, result["runtime_xml"].asString)
        assertEquals(3, result["course_id"].asInt)
    }

    @Test
    fun failedDownloadSaysSo() {
        // Points the first package at another directory, so its download fails, as the checks
        // below expect.
        backend.store.list("scorm_packages")[0].asJsonObject.addProperty("directory", "missing")
        openScormModule()
        waitFor(15_000) { view(R.id.scorm_error) != null }
        // The loading view is gone once the error is shown.
        assertTrue(view(R.id.scorm_loading) == null)
        // The player came; the package's download failed.
        assertTrue(File(app.filesDir, "scorm_player/scorm_player.zip").exists())
        // The course archive is named after the course id, 3.
        assertTrue(!File(app.filesDir, "scorm_course/course_3.zip").exists())
        assertEquals(null, shadowOf(activity.findViewById<WebView>(R.id.scorm_web_view)).lastLoadedUrl)
    }
}
