/*
 * Drives the main activity under Robolectric through explore search, see-all lists, topic lists
 * and author and organisation profiles, checking which seeded course titles appear on screen. Each
 * test opens the main screen with helpers inherited from MainScreenTest, switches tabs, clicks
 * shown text and waits for the expected texts. It then asserts that courses from other groups or
 * topics are absent, so each filter is checked both ways. Some tests add records to the fake
 * backend's store before opening the screen, because the app reads those lists when it loads. One
 * test drives SearchViewModel directly to check that the answer to an older query is dropped.
 */
package com.lannetor.browse

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lannetor.R
import com.lannetor.testing.MainScreenTest
import com.lannetor.data.models.bo.explore.SearchCourseItem
import com.lannetor.explore.viewmodels.SearchViewModel
import com.lannetor.explore.views.ExploreSeeAllFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search, see-all lists, all topics and profiles, reached from the main screen's tabs. */
@Config(qualifiers = "w411dp-h2000dp")
class BrowseJobsTest : MainScreenTest() {

    /**
     * Opens the explore tab and waits for its three seeded sections, so callers can click into
     * them without racing the load.
     */
    private fun openExplore() {
        openMain()
        tab(R.id.explore_navigation_graph)
        waitForTexts("Celestial Navigation", "New on board", "Safety first")
    }

    /**
     * Typing is done by replacing the field's whole text, and idle() then runs the queued work
     * before the caller checks texts.
     */
    private fun search(query: String) {
        activity.findViewById<EditText>(R.id.search).setText(query)
        idle()
    }

    @Test
    fun searchFindsSeededCoursesAndSaysWhenNothingMatches() {
        openExplore()
        // Search is opened through the explore toolbar's menu item rather than a view click.
        shadowOf(activity).clickMenuItem(R.id.explore_search)
        idle()
        // An empty query lists the topics.
        waitForTexts(app.getString(R.string.browse_popular_topics), "Engineering", "Environment", "Navigation", "Safety")
        // A query that matches no seeded course must show the no-results text.
        search("kraken")
        waitForTexts(app.getString(R.string.browse_no_results))
        search("fire")
        waitForTexts("Fire Safety on Board")
        // The results are filtered, so the navigation course must not be listed for "fire".
        assertFalse("Celestial Navigation" in texts())
        clickText("Fire Safety on Board")
        waitForTexts("By Maria Jensen", "Harbour Training Institute")
        // Back from the course, the search and its results are still there.
        back()
        waitForTexts("Fire Safety on Board")
        assertEquals("fire", activity.findViewById<EditText>(R.id.search).text.toString())
    }

    @Test
    fun searchKeepsOnlyTheAnswerToTheLatestQuery() {
        signIn()
        val viewModel = get<SearchViewModel>()
        // lastQuery is set to another query first, so the answer for "fire" arrives for a query
        // that is no longer the latest.
        viewModel.lastQuery = "celestial"
        viewModel.searchFor("fire") // typed over before its answer came
        // A real sleep gives the background request time to answer; the null result after it shows
        // that answer was discarded.
        Thread.sleep(1_500)
        idle()
        assertNull(viewModel.searchResult.value)
        viewModel.searchFor("celestial")
        waitFor { viewModel.searchResult.value != null }
        // The first part of the result pair holds mixed items, and only the course items are
        // compared.
        val courses = viewModel.searchResult.value!!.first.filterIsInstance<SearchCourseItem>()
        assertEquals(listOf("Celestial Navigation"), courses.map { it.course.title })
    }

    @Test
    fun seeAllListsFromExploreHomeAndYou() {
        // A finished SCORM course (its synced result passed): completed lists it, in progress does not.
        backend.store.list("course_progresses").add(JsonObject().apply {
            addProperty("user_id", 1)
            addProperty("course_id", 3)
            // This registration id links the progress to the sync result below, whose runtime XML
            // reports the lesson as passed.
            addProperty("scorm_registration_id", "finished")
            add("lessons", JsonArray())
        })
        backend.store.list("scorm_sync_results").add(JsonObject().apply {
            addProperty("registration_id", "finished")
            addProperty("runtime_xml", "<var name=\"cmi.core.lesson_status\">passed</var>")
        })
        openExplore()
        seeAll("Safety first") // group
        // Only the group's courses are shown; a course outside the group must be absent.
        waitForTexts("Fire Safety on Board", "Ballast Water Management")
        assertFalse("Celestial Navigation" in texts())
        back()
        clickText("Navigation") // topic
        waitForTexts("Celestial Navigation")
        assertFalse("Fire Safety on Board" in texts())

        // On the home tab, a library opens the list of the courses it holds.
        tab(R.id.home_navigation_graph)
        clickText("Deck officer essentials") // library
        waitForTexts("Fire Safety on Board", "Celestial Navigation")
        assertFalse("Ballast Water Management" in texts())

        tab(R.id.you_navigation_graph)
        // Each of the You tab's lists is opened in turn, and back() returns to the tab before the
        // next one.
        clickText(app.getString(R.string.your_learning_choices_in_progress_title))
        waitForTexts("Fire Safety on Board")
        assertFalse("Ballast Water Management" in texts())
        back()
        clickText(app.getString(R.string.your_learning_choices_bookmarked_title))
        waitForTexts("Celestial Navigation")
        assertFalse("Fire Safety on Board" in texts())
        back()
        clickText(app.getString(R.string.your_learning_choices_completed_title))
        waitForTexts("Ballast Water Management")
        assertFalse("Fire Safety on Board" in texts())
        back()
        clickText(app.getString(R.string.your_learning_choices_libraries_title))
        waitForTexts("Deck officer essentials")
        clickText("Deck officer essentials")
        waitForTexts("Celestial Navigation")
    }

    @Test
    fun homeInProgressSeeAllListsMoreThanHomeShows() {
        // The first seeded progress is copied for ten copies of course 1 with ids 101 to 110; the
        // expected count of 11 includes the seeded in-progress course.
        val progress = backend.store.list("course_progresses")[0].asJsonObject
        for (id in 101..110) {
            backend.store.list("courses").add(backend.store.byId("courses", 1).deepCopy().apply { addProperty("id", id) })
            backend.store.list("course_progresses").add(progress.deepCopy().apply { addProperty("course_id", id) })
        }
        openMain()
        seeAll("In progress")
        // This is a lambda, so each call looks up the current see-all fragment again, because it
        // may not exist yet on the first call.
        val list = { shownFragments().filterIsInstance<ExploreSeeAllFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        // Waits for a non-empty adapter first, so the count is not read before the list has
        // loaded.
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(11, list()!!.adapter!!.itemCount)
    }

    @Test
    fun allTopicsOpenTheCoursesOfATopic() {
        openExplore()
        // The popular topics heading's see-all opens the full topic list.
        seeAll(app.getString(R.string.explore_popular_topics))
        waitForTexts("Engineering", "Environment", "Navigation", "Safety")
        clickText("Engineering")
        waitForTexts("Ballast Water Management")
        assertFalse("Fire Safety on Board" in texts())
    }

    @Test
    fun authorAndOrganisationProfilesListTheirCourses() {
        openExplore()
        // The author's name on the featured course opens the author's profile.
        clickText("Maria Jensen") // the featured course's author
        waitForTexts("Maria Jensen", "https://jensen.example", "Fire Safety on Board", "Celestial Navigation")
        assertFalse("Ballast Water Management" in texts())
        back()
        clickText("Fire Safety on Board")
        // The organisation name on the course screen opens its profile.
        clickText("Harbour Training Institute")
        waitForTexts("https://harbour-training.example", "Fire Safety on Board", "Celestial Navigation", "Ballast Water Management")
        // The about heading is formatted with the organisation's name, so the same string resource
        // is built here to compare.
        assertTrue(app.getString(R.string.browse_about, "Harbour Training Institute") in texts())
    }
}
