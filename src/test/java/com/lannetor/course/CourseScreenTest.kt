/*
 * Opens MainActivity from a course deep link and checks the course screen against the fake
 * backend: overview texts, enrolling, bookmarks, dropping out, paying through the test billing
 * client, and opening a course saved for offline use with no network. Each test signs in, calls
 * openCourse, acts through views found by id or text, and then checks both the screen and the
 * backend's stored records. The activity controller is kept in a field so that the @After step can
 * destroy the activity and reset TestBilling, keeping one test's activity and purchases from
 * reaching the next. requiredAction turns the handler's asynchronous callback into a blocking
 * return.
 */
package com.lannetor.course

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestBilling
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.views.CourseFragment
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.network.LannetorApi
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.mappers.BookmarksMapper
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The course screen, opened from a course link: overview, enrol, bookmark, drop out, paywall; offline. */
class CourseScreenTest : AppTest() {

    private lateinit var activity: MainActivity
    /**
     * Stays null until a test builds an activity, and teardown then skips it.
     */
    private var started: ActivityController<MainActivity>? = null

    /** Closed, the activity takes no events meant for the next test's. */
    @After
    fun closeAndResetBilling() {
        // Takes the activity through pause, stop and destroy; the safe calls skip this when no
        // activity was built.
        started?.pause()?.stop()?.destroy()
        // TestBilling is used through class-level calls, so its registered products and purchase
        // state would outlive the test without this reset.
        TestBilling.reset()
    }

    private fun openCourse(slug: String) {
        // The link's path ends in the course slug, and the activity opens the course screen from
        // it.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://lannetor.example/courses/$slug"))
        started = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        activity = started!!.get()
        // Waits until the course fragment's view model holds the loaded course, so callers can
        // read its views.
        waitFor { course()?.viewModel?.course?.value != null }
    }

    private fun course(): CourseFragment? {
        // Walks the fragment tree depth first, because the course fragment sits inside child
        // fragment managers.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        // Only a resumed fragment counts, so a course screen left behind another screen gives
        // null.
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
            .filterIsInstance<CourseFragment>().firstOrNull { it.isResumed }
    }

    /**
     * Gives null for a view that exists but is not shown, so waiting for != null means the view is
     * on screen.
     */
    private fun view(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun texts() = activity.visibleTexts()

    /**
     * The store holds generic JSON elements, which are cast to objects so their fields can be
     * read.
     */
    private fun records(list: String) = backend.store.list(list).map { it as JsonObject }

    private fun enroll() {
        // The confirm button is enabled only after a while, so it is awaited before the click;
        // enrolling is done once progress exists and the lessons tab title is shown.
        view(R.id.overview_enroll)!!.performClick()
        waitFor { view(R.id.enroll_confirm)?.isEnabled == true }
        view(R.id.enroll_confirm)!!.performClick()
        waitFor { course()?.viewModel?.course?.value?.progress != null && app.getString(R.string.lessons_tab_title) in texts() }
    }

    private fun showLessons() {
        // Page 1 of the course pager is the lessons tab.
        activity.findViewById<ViewPager2>(R.id.course_pager).currentItem = 1
        idle()
    }

    private fun requiredAction(courseId: Int): RequiredAction? {
        // The handler answers through a callback; the latch waits up to five seconds, and the
        // assertion fails if no answer came.
        var action: RequiredAction? = null
        val done = CountDownLatch(1)
        get<RequiredActionsHandler>().checkRequiredAction(courseId) { action = it; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return action
    }

    /** The seeded user has started Fire Safety on Board and bookmarked Celestial Navigation. */
    private fun progresses(courseId: Int) = records("course_progresses").filter { it["course_id"].asInt == courseId }

    @Test
    fun courseLinkOpensTheOverviewAndLessons() {
        signIn()
        openCourse("fire-safety-on-board")
        waitFor { "By Maria Jensen" in texts() && app.getString(R.string.lessons_tab_title) in texts() }
        // The overview shows the title, organisation, price label and topic names together.
        assertTrue(texts().containsAll(listOf("Fire Safety on Board", "Harbour Training Institute", "Free", "Safety, Environment")))
        showLessons()
        waitFor { "✓ The fire triangle" in texts() }
        // The lessons tab shows a lesson's progress percentage in its title and lists its steps.
        assertTrue(texts().containsAll(listOf("Fire basics (50%)", "Using an extinguisher", "Fire safety quiz")))
        // The bookmarks stored again (Celestial Navigation, by the same author) leave this course its author.
        val authors = Executors.newSingleThreadExecutor().submit<List<String>> {
            // This runs on a separate thread because it queries Room and makes a blocking network
            // call.
            val db = get<LannetorDb>()
            // Maps the bookmarks response for user 1 and saves it over the stored data, as a sync
            // would.
            BookmarksMapper(1, db).apply { map(get<LannetorApi>().getBookmarksList().execute().body()!!) }.data.saveToDb(db, 1)
            db.authorsDao().getAuthors(1).map { it.lastName }
        }.get()
        assertEquals(listOf("Jensen"), authors)
    }

    @Test
    fun enrollingTellsTheBackendAndShowsTheLessons() {
        // The seeded enrolment in course 1 is removed so the test starts unenrolled; single()
        // fails unless there was exactly one.
        backend.store.list("course_progresses").remove(progresses(1).single())
        signIn()
        openCourse("fire-safety-on-board")
        // An unenrolled course does not offer the lessons tab.
        assertFalse(app.getString(R.string.lessons_tab_title) in texts())
        enroll()
        // The backend now holds exactly one progress for user 1 in course 1.
        assertEquals(1, progresses(1).count { it["user_id"].asInt == 1 })
        showLessons()
        waitFor { "The fire triangle" in texts() }
        assertTrue("Fire safety quiz" in texts())
    }

    @Test
    fun bookmarkIsAddedAndRemoved() {
        signIn()
        openCourse("fire-safety-on-board")
        // Waits for the click listener, because clicking before it is attached would do nothing.
        waitFor { view(R.id.overview_bookmark)?.hasOnClickListeners() == true }
        view(R.id.overview_bookmark)!!.performClick()
        // The seeded user already has one bookmark, so a count of two means this course was added.
        waitFor { records("bookmarks").size == 2 && app.getString(R.string.course_remove_bookmark) in texts() }
        view(R.id.overview_bookmark)!!.performClick()
        waitFor { records("bookmarks").none { it["course_id"].asInt == 1 } && app.getString(R.string.course_bookmark) in texts() }
    }

    @Test
    fun bookmarkStillWorksAfterComingBackToTheCourse() {
        signIn()
        openCourse("fire-safety-on-board")
        waitFor { view(R.id.overview_organization) != null }
        // The organisation link takes the user away from the course screen, which the wait for
        // null confirms.
        view(R.id.overview_organization)!!.performClick()
        waitFor { course() == null }
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitFor { course() != null }
        // The listener is checked again because the overview's views are rebuilt after coming
        // back.
        waitFor { view(R.id.overview_bookmark)?.hasOnClickListeners() == true }
        view(R.id.overview_bookmark)!!.performClick()
        waitFor { records("bookmarks").size == 2 && app.getString(R.string.course_remove_bookmark) in texts() }
    }

    @Test
    fun courseKeepsItsCompletionBesideANewerOneOfAnotherCourse() {
        // The seeded user completed Fire Safety on Board, and later Ballast Water Management.
        signIn()
        val saved = CountDownLatch(1)
        // Completions are fetched first so they are stored locally before the course opens.
        get<CourseCompletionsRepository>().fetchRemote(1) { saved.countDown() }
        assertTrue(saved.await(5, TimeUnit.SECONDS))
        openCourse("fire-safety-on-board")
        // The course keeps completion id 1 rather than taking the newer completion of another
        // course.
        assertEquals(1, course()!!.viewModel.course.value!!.courseCompletion?.courseCompletionId)
    }

    @Test
    fun droppingOutEndsTheEnrolment() {
        signIn()
        openCourse("fire-safety-on-board")
        waitFor { view(R.id.overview_drop_out) != null }
        view(R.id.overview_drop_out)!!.performClick()
        waitFor { progresses(1).isEmpty() && course()?.viewModel?.course?.value?.progress == null }
        assertEquals(app.getString(R.string.course_dropped_out), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedDropOutKeepsTheEnrolmentAndSaysSo() {
        signIn()
        openCourse("fire-safety-on-board")
        waitFor { view(R.id.overview_drop_out) != null }
        // Removing the session makes the backend refuse the drop-out request.
        backend.store.list("sessions").remove(0) // the backend no longer knows the session
        view(R.id.overview_drop_out)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.failed_to_drop_out_of_enrollment) }
        // After the failure the backend record stays, and so does the progress shown on screen.
        assertEquals(1, progresses(1).size)
        assertTrue(course()!!.viewModel.course.value!!.progress != null)
    }

    @Test
    fun unpaidCourseStaysLocked() {
        // Registers the Play product for course 2 so the buy flow can find it.
        TestBilling.registerSku("course_2_usd", 49_990_000, "USD")
        signIn()
        openCourse("celestial-navigation")
        enroll()
        waitFor { view(R.id.overview_buy) != null }
        assertEquals(RequiredAction.PAYMENT_NEEDED, requiredAction(2))
        // Without a purchase the Play dialog ends cancelled, which the screen says: nothing is paid.
        view(R.id.overview_buy)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.course_payment_canceled) }
        // The cancelled flow must leave the backend without any payment record.
        assertTrue(records("course_payments").isEmpty())
        showLessons()
        waitFor { "Parts of the sextant" in texts() }
        clickText("Parts of the sextant")
        // Tapping a lesson of the locked course only shows the payment-needed toast, and the
        // course screen stays resumed.
        assertEquals(app.getString(R.string.course_payment_needed), ShadowToast.getTextOfLatestToast())
        assertTrue(course()!!.isResumed)
    }

    @Test
    fun purchaseThroughPlayUnlocksTheCourse() {
        TestBilling.registerSku("course_2_usd", 49_990_000, "USD")
        // With this state the test billing flow ends in a completed purchase.
        TestBilling.purchaseState = Purchase.PurchaseState.PURCHASED
        signIn()
        openCourse("celestial-navigation")
        enroll()
        waitFor { view(R.id.overview_buy) != null }
        view(R.id.overview_buy)!!.performClick()
        // The buy button goes away only when the course is unlocked after the purchase, so the
        // wait is longer.
        waitFor(15_000) { view(R.id.overview_buy) == null }
        assertEquals("paid", records("course_payments").single()["status"].asString)
        assertTrue("the purchase is consumed", TestBilling.purchases.isEmpty())
        // A null required action means the course can now be used.
        assertEquals(null, requiredAction(2))
    }

    @Test
    fun userFreeToEnrollNeedsNoPayment() {
        // With this flag on the user, course 2 needs no payment after enrolling.
        backend.store.byId("users", 1).addProperty("paid_for_by_employer", true)
        signIn()
        openCourse("celestial-navigation")
        enroll()
        assertEquals(null, requiredAction(2))
        assertTrue(view(R.id.overview_buy) == null)
    }

    @Test
    fun courseSavedOfflineOpensWithTheNetworkOffWithoutTheLoadError() {
        signIn()
        openCourse("engine-room-watchkeeping")
        waitFor { view(R.id.overview_save_offline) != null }
        view(R.id.overview_save_offline)!!.performClick()
        // Saving for offline use downloads the course, so the wait is longer.
        waitFor(15_000) { app.getString(R.string.fragment_course_overview_saved_offline) in texts() }
        // With no active network the app finds itself offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The first activity is destroyed and a new one is started without the link, as on a fresh
        // launch.
        started?.pause()?.stop()?.destroy()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = started!!.get()
        clickText(app.getString(R.string.unavailable_to_offline_courses))
        waitFor { "Engine Room Watchkeeping" in texts() }
        clickText("Engine Room Watchkeeping")
        // Loading must have finished, so the missing load-failed text is checked on the final
        // state.
        waitFor { "Keep a safe engine room watch." in texts() && course()?.viewModel?.loading?.value == false }
        assertFalse(app.getString(R.string.course_load_failed) in texts())
    }

    /** Clicks the shown text's view, or the nearest parent that takes clicks. */
    private fun clickText(text: String) {
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view: View = found.first { it is TextView && it.isShown }
        // Climbs parents until one has a click listener or the root is reached; if none has a
        // listener, the topmost view gets the click.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }
}
