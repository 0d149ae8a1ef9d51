/*
 * Drives the fire safety quiz through its screens with QuizTest's helpers and checks what the
 * backend's store receives: a quiz_attempts record when the quiz starts, a quiz_scores record from
 * the summary, and a reviews record from the rating screen. Each test signs in first, then
 * startQuiz opens the start screen and presses start. Clicks on quiz pages are limited to the
 * current page's view, so the same text elsewhere in the view tree is not hit. Records are matched
 * on course_step_id 103, the quiz step.
 */
package com.lannetor.quiz

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lannetor.R
import com.lannetor.course.quiz.QuizPageFragment
import com.lannetor.course.views.CourseFragment
import com.lannetor.course.views.RateCourseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Starting the fire safety quiz, answering it (its second question takes several answers), its summary and rating the course after it. */
class QuizJobsTest : QuizTest() {

    /**
     * Throws if no QuizPageFragment is resumed, so callers run it only after a wait has seen one.
     */
    private fun page() = resumed<QuizPageFragment>()!!.requireView()

    private fun feedback() = page().findViewById<TextView>(R.id.quiz_page_feedback).text.toString()

    private fun startQuiz() {
        val meta = openQuizStart()
        // Pressing start is only tried once the start screen has enabled its button.
        waitFor { startButton(meta).isEnabled }
        // The entries are compared whole, so "2" and "50%" have to appear as texts of their own.
        assertTrue(texts().containsAll(listOf("Fire safety quiz", "2", "questions", "50%", "attempts left")))
        startButton(meta).performClick()
        // Waiting for the header as well makes sure the first question is bound, not just that its
        // fragment is resumed.
        waitFor { resumed<QuizPageFragment>() != null && "Question 1 of 2" in texts() }
    }

    @Test
    fun startingAndAnsweringTheQuizCountsTheAttemptAndSendsTheScore() {
        signIn()
        startQuiz()
        // The attempt is recorded in the background, hence the longer wait.
        waitFor(15_000) { records("quiz_attempts").any { it["course_step_id"].asInt == 103 } }
        // single also proves that the step has exactly one record, counting 1 attempt after the
        // first start.
        assertEquals(1, records("quiz_attempts").single { it["course_step_id"].asInt == 103 }["attempts"].asInt)
        assertTrue("Which of these is not part of the fire triangle?" in texts())
        click("Water", page())
        assertTrue(texts().any { it.startsWith("Correct") })
        click("Next question", page())
        // The page must be shown, not only resumed, before clicks can reach the second question's
        // views.
        waitFor { "Question 2 of 2" in texts() && resumed<QuizPageFragment>()?.requireView()?.isShown == true }
        // One of the two right answers of a multiple-answer question is wrong; the first press answers it.
        click("CO2", page())
        click("See results", page())
        assertTrue(feedback().startsWith("Incorrect"))
        // The second press of the same button opens the summary.
        click("See results", page())
        // One right and one wrong answer of two: 50 %, the quiz's passing score.
        waitFor { "50%" in texts() }
        assertTrue(texts().containsAll(listOf("You passed the quiz", "✓ Which of these is not part of the fire triangle?",
            "✗ Which extinguishers may be used on electrical fires?", "Rate the course")))
        // Opened, a question marks the user's picks.
        click("✗ Which extinguishers may be used on electrical fires?")
        // "•" marks the user's pick and "✓" a right option: CO2 was picked and is right, Dry
        // powder is right but was not picked, Water is neither.
        waitFor { texts().containsAll(listOf("• CO2 ✓", "  Dry powder ✓", "  Water")) }
        waitFor(15_000) { records("quiz_scores").isNotEmpty() }
        val score = records("quiz_scores").single()
        assertEquals(103, score["course_step_id"].asInt)
        assertEquals(50.0, score["percentage_score"].asDouble, 0.0)
        assertTrue(score["passed"].asBoolean)
        // One entry per question, in order: the first answered right, the second wrong.
        assertEquals(listOf(true, false),
            score["quiz_question_attempts_attributes"].asJsonArray.map { it.asJsonObject["correct"].asBoolean })
    }

    @Test
    fun openingAQuestionOfAFailedQuizSendsNoFurtherAttempt() {
        signIn()
        startQuiz()
        waitFor(15_000) { records("quiz_attempts").any { it["course_step_id"].asInt == 103 } }
        // Reads the store again on each call, so the wait below sees later updates.
        fun lastAttempt() = records("quiz_attempts").single { it["course_step_id"].asInt == 103 }["last_attempt"].asString
        // The timestamp the start wrote, which the summary's send must replace.
        val started = lastAttempt()
        click("Heat", page())
        click("Next question", page())
        waitFor { "Question 2 of 2" in texts() }
        click("Water", page())
        click("See results", page())
        click("See results", page())
        waitFor { "You did not pass the quiz" in texts() }
        // The failed attempt is sent once, from the summary.
        waitFor(15_000) { lastAttempt() != started && records("quiz_scores").isNotEmpty() }
        val sent = lastAttempt()
        click("✗ Which of these is not part of the fire triangle?")
        waitFor { "• Heat" in texts() }
        // The expected outcome is that nothing changes, so there is no condition to wait for, only
        // a fixed pause.
        Thread.sleep(1_000) // time for an update sent in the background to land
        assertEquals(sent, lastAttempt())
    }

    @Test
    fun ratingTheCourseAfterItsLastQuizSendsTheRating() {
        signIn()
        startQuiz()
        click("Water", page())
        click("Next question", page())
        waitFor { "Question 2 of 2" in texts() }
        click("CO2", page())
        // Both right options picked, so the second question counts as correct.
        click("Dry powder", page())
        click("See results", page())
        assertTrue(feedback().startsWith("Correct"))
        click("See results", page())
        waitFor { "100%" in texts() }
        // The backend gets the picked answers' texts.
        waitFor(15_000) { records("quiz_scores").isNotEmpty() }
        assertEquals(listOf(listOf("Water"), listOf("CO2", "Dry powder")), records("quiz_scores").single()["quiz_question_attempts_attributes"]
            .asJsonArray.map { attempt -> attempt.asJsonObject["selected_options"].asJsonArray.map { it.asString } })
        click("Rate the course")
        waitFor { resumed<RateCourseFragment>() != null && "Fire Safety on Board" in texts() }
        val rate = resumed<RateCourseFragment>()!!.requireView()
        val submit = rate.findViewById<View>(R.id.rate_course_submit)
        // No star chosen: the rating cannot be sent.
        assertFalse(submit.isEnabled)
        // The child at index 3 is the fourth star, which gives the rating of 4 checked below.
        rate.findViewById<ViewGroup>(R.id.rate_course_rating).getChildAt(3).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor(15_000) { records("reviews").isNotEmpty() }
        assertEquals(4, records("reviews").single()["rating"].asInt)
        // After sending, the app goes back to the course screen.
        waitFor { resumed<CourseFragment>() != null }
    }
}
