/*
 * Launches OnboardingActivity under Robolectric after sign-in and walks its steps: choosing a
 * seafarer kind, answering the work-life questions, then picking topics. Tests click views by id,
 * find option rows by their shown text, and check what the screen shows, the next started
 * activity, and what the backend store recorded for the user. One test adds a second question
 * offering an already used option text before sign-in; another removes the session before the last
 * step.
 */
package com.lannetor.onboarding

import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import com.google.gson.JsonParser
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.onboarding.views.OnboardingActivity
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The onboarding jobs, from OnboardingActivity as a first sign-in opens it. */
class OnboardingJobsTest : AppTest() {

    private val yearsAtSea = "How many years have you been at sea?"

    private fun OnboardingActivity.click(id: Int) {
        // Each click is followed by an idle, so its result is on screen before the next step.
        findViewById<View>(id).performClick()
        idle()
    }

    /** The option row (or check box) showing [text], the [index]th of those that do. */
    private fun OnboardingActivity.row(text: String, index: Int = 0): View {
        // Uses the questions list while it exists and the topics list otherwise.
        val list = findViewById<View>(R.id.about_work_life_questions) ?: findViewById(R.id.choose_topics_list)
        return (list as android.view.ViewGroup).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.filter {
                // A row matches by its title or, in the topics list, by the check box's own text;
                // only direct children are searched.
                it.findViewById<android.widget.TextView>(R.id.spinner_item_title)?.text == text || (it as? CheckBox)?.text == text
            }[index]
        }
    }

    @Test
    fun answersAndTopicsAreSavedThenMainOpens() {
        signIn()
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        screen.click(R.id.type_of_seafarer_deck)
        // The next button turning enabled marks the questions as loaded.
        waitFor { screen.findViewById<View>(R.id.about_work_life_next).isEnabled }
        assertTrue(screen.visibleTexts().contains(yearsAtSea))

        // A cadet is not asked the years at sea; another answer brings the question back.
        screen.row("Cadet").performClick()
        idle()
        assertFalse(screen.visibleTexts().contains(yearsAtSea))
        screen.row("Officer").performClick()
        idle()
        assertTrue(screen.visibleTexts().contains(yearsAtSea))
        screen.row("Cadet").performClick()
        idle()

        screen.click(R.id.about_work_life_next)
        waitFor { screen.findViewById<View>(R.id.choose_topics_done).isEnabled }
        assertTrue(screen.visibleTexts().containsAll(listOf("Safety", "Navigation")))
        assertFalse(screen.visibleTexts().contains("Engineering"))
        (screen.row("Navigation") as CheckBox).isChecked = true
        screen.click(R.id.choose_topics_done)
        // peek leaves the intent queued, so the next line can take and check it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val user = backend.store.find("users", "email", USER_EMAIL)
        // Compared as parsed JSON, so key order and spacing do not matter.
        assertEquals(JsonParser.parseString("""{"kind":"deck","answers":{"1":[13]},"topic_ids":[2]}"""), user["onboarding"])
        assertFalse(user["start_on_boarding"].asBoolean)
    }

    @Test
    fun anOptionThatTwoQuestionsOfferIsChosenInTheQuestionTapped() {
        // Added before sign-in so the questions step loads it along with the others.
        backend.store.list("onboarding_questions").add(JsonParser.parseString(
            """{"id": 4, "kind": "deck", "type": "select", "text": "What rank are you training for?", "options": [
                {"id": 41, "text": "Master", "incompatible_question_ids": [], "separated": false},
                {"id": 42, "text": "Officer", "incompatible_question_ids": [], "separated": false}]}"""))
        signIn()
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        screen.click(R.id.type_of_seafarer_deck)
        waitFor { screen.findViewById<View>(R.id.about_work_life_next).isEnabled }
        screen.row("Officer", 1).performClick()
        idle()
        // Of the two rows titled Officer, only the tapped second one is checked.
        assertEquals(listOf(false, true), (0..1).map { screen.row("Officer", it).findViewById<CheckedTextView>(R.id.spinner_item_title).isChecked })
    }

    @Test
    fun anExpiredSessionKeepsTheTopicsScreen() {
        signIn()
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        screen.click(R.id.type_of_seafarer_engine)
        waitFor { screen.findViewById<View>(R.id.about_work_life_next).isEnabled }
        screen.click(R.id.about_work_life_next)
        waitFor { screen.findViewById<View>(R.id.choose_topics_done).isEnabled }
        // Removing the first session invalidates the token the screen is using.
        backend.store.list("sessions").remove(0)

        screen.click(R.id.choose_topics_done)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.onboarding_error_generic_message) }
        // The done button is enabled again so the user can retry, and no activity has been
        // started.
        assertTrue(screen.findViewById<View>(R.id.choose_topics_done).isEnabled)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }
}
