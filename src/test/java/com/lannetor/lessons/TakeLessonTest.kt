/*
 * Opens Fire Safety on Board from its link, switches to the lessons tab and taps a step, then
 * checks the lesson screen. It covers paging between steps and lessons, the step's progress
 * reaching the backend, a video step's stream address and error, and the full-screen image viewer.
 * Tests first edit the backend's seeded course or progress JSON, so the app loads the changed data
 * when it opens. Fragments are found by walking the whole fragment tree and keeping resumed ones,
 * since pages sit in child fragment managers.
 */
package com.lannetor.lessons

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.views.TakeLessonFragment
import com.lannetor.course.views.ImageViewerFragment
import com.lannetor.course.views.TextStepFragment
import com.lannetor.course.views.VideoStepFragment
import com.lannetor.views.ScaledImageView
import com.lannetor.data.models.StepLocation
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper

/** Taking a lesson from the course's learning path: paging its steps, a video step, the image viewer. */
class TakeLessonTest : AppTest() {

    private lateinit var activity: MainActivity

    private fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    private fun lesson() = fragments().filterIsInstance<TakeLessonFragment>().firstOrNull { it.isResumed }

    private fun texts() = activity.visibleTexts()

    private fun view(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    /** [text] is on the lesson's page with a height above 0, not clipped away. */
    private fun onPage(text: String): Boolean {
        // getGlobalVisibleRect returns false when no part of a view is on screen, so text clipped
        // to zero height fails.
        val found = arrayListOf<View>()
        lesson()?.pager?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown && it.getGlobalVisibleRect(Rect()) }
    }

    /**
     * Returns the step at this index in the first lesson of course 1, as held in the backend's
     * course JSON.
     */
    private fun fireSafetyStep(index: Int): JsonObject =
        backend.store.byId("courses", 1).getAsJsonArray("lessons")[0].asJsonObject
            .getAsJsonArray("steps")[index].asJsonObject

    /**
     * Returns the steps of the first lesson in course 1's stored progress; single() fails unless
     * there is exactly one such record.
     */
    private fun storedSteps() = backend.store.list("course_progresses").map { it.asJsonObject }
        .single { it["course_id"].asInt == 1 }.getAsJsonArray("lessons")[0].asJsonObject.getAsJsonArray("steps")

    /** Opens Fire Safety on Board from its link and taps a step of its learning path. */
    private fun openStep(title: String) {
        signIn()
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://lannetor.example/courses/fire-safety-on-board"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor { app.getString(R.string.lessons_tab_title) in texts() }
        // Page 1 of the course pager is the lessons tab.
        activity.findViewById<ViewPager2>(R.id.course_pager).currentItem = 1
        // endsWith is used because the shown title may carry a prefix, such as the done mark.
        waitFor { texts().any { it.endsWith(title) } }
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        found.first { it is TextView && it.isShown }.performClick()
        // Waits until the lesson's view model has its steps, so the pager has pages.
        waitFor { lesson()?.viewModel?.steps?.value != null }
        idle()
    }

    @Test
    fun stepsArePagedWithinAndAcrossLessonsAndRecorded() {
        // Marks the first step as not done, so that the later check can see its completion being
        // sent.
        storedSteps()[0].asJsonObject.addProperty("completed", false)
        openStep("The fire triangle")
        assertEquals(0, lesson()!!.pager.currentItem)
        waitFor { "The fire triangle" in texts() && "Using an extinguisher" in texts() }
        // The step's title and body can be seen from the first open.
        waitFor { onPage("The fire triangle") && onPage("A fire needs") }
        // The first step shows no previous button.
        assertTrue(view(R.id.take_lesson_previous) == null)
        // Shown, the text step is done: the backend gets the course's progress.
        waitFor { storedSteps()[0].asJsonObject["completed"].asBoolean }

        view(R.id.take_lesson_next)!!.performClick()
        waitFor { lesson()!!.pager.currentItem == 1 && "Fire safety quiz" in texts() }
        view(R.id.take_lesson_previous)!!.performClick()
        waitFor { lesson()!!.pager.currentItem == 0 }
        // Setting the pager's item directly takes the place of a swipe.
        lesson()!!.pager.currentItem = 1 // swiped
        waitFor { "Fire safety quiz" in texts() }

        // The next step lies in the next lesson, which opens in place of this one.
        view(R.id.take_lesson_next)!!.performClick()
        waitFor { lesson()?.viewModel?.location == StepLocation(1, 1, 0, 103) }
        waitFor { onPage("Fire safety quiz") }
    }

    @Test
    fun videoStepStreamsAndShowsItsErrorWhenTheVideoIsMissing() {
        val video = fireSafetyStep(1).getAsJsonObject("content").getAsJsonObject("video")
        // Points the video at a path that the backend does not serve.
        video.addProperty("url", backend.baseUrl() + "/media/missing.mp4")
        openStep("Using an extinguisher")
        val page = fragments().filterIsInstance<VideoStepFragment>().single { it.isResumed }
        val player = page.viewModel.player!!
        // The player is given the stored URL with .m3u8 appended, as a stream address.
        assertEquals(backend.baseUrl() + "/media/missing.mp4.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The player's thread runs on the clock the main looper moves.
        waitFor(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); page.viewModel.playerError.value != null }
        assertTrue(app.getString(R.string.video_step_error) in texts())
    }

    @Test
    fun tappingAStepImageOpensItFullScreen() {
        // Item 2 of the first step's content is an image.
        val image = fireSafetyStep(0).getAsJsonArray("content")[2].asJsonObject
        // A full address is used as it is: here the stand-in's CDN copy of a seeded image.
        image.addProperty("url", backend.baseUrl() + "/example-cloud/image/upload/engine-room.png")
        openStep("The fire triangle")
        waitFor { stepImage() != null }
        stepImage()!!.performClick()
        waitFor { fragments().any { it is ImageViewerFragment && it.isResumed } }
        val shown = activity.findViewById<ImageView>(R.id.image_viewer_image)
        // Waits until the image has loaded into the viewer.
        waitFor(10_000) { shown.drawable != null }
    }

    private fun stepImage(): ScaledImageView? {
        val page = fragments().filterIsInstance<TextStepFragment>().firstOrNull { it.isResumed } ?: return null
        // Searches depth first for the first ScaledImageView in the page and gives null when there
        // is none.
        fun find(v: View): ScaledImageView? = v as? ScaledImageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // An image that is not shown counts as not found.
        return page.view?.let(::find)?.takeIf { it.isShown }
    }
}
