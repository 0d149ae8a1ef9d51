package com.lannetor.quiz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.quiz.QuizListFragmentArgs
import com.lannetor.course.quiz.QuizPageFragment
import com.lannetor.course.views.CourseFragment
import com.lannetor.course.views.RateCourseFragment
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.extensions.loadQuizStep
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.Executors

/** Answering the fire safety quiz, its summary and rating the course after it. */
class QuizJobsTest : AppTest() {

    private lateinit var activity: MainActivity

    private fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    private inline fun <reified T : Fragment> resumed(): T? = fragments().filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Opens the course, then its quiz step's question list as the quiz start screen does. */
    private fun openQuiz() {
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("https://lannetor.example/courses/fire-safety-on-board"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor { resumed<CourseFragment>()?.viewModel?.course?.value != null }
        val db = get<LannetorDb>()
        var step: QuizStep? = null
        waitFor { step = offMain { db.quizStepsDao().getQuizStep(103)?.let { loadQuizStep(it, db, 1) } }; step != null }
        resumed<CourseFragment>()!!.findNavController()
            .navigate(R.id.quizListFragment, QuizListFragmentArgs(step!!, System.currentTimeMillis(), null, null, null).toBundle())
        waitFor { resumed<QuizPageFragment>() != null }
    }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun texts() = activity.visibleTexts()

    /** Clicks the view showing [text] (or the answer row holding it) on the page on screen. */
    private fun click(text: String, root: View = resumed<QuizPageFragment>()?.view ?: activity.window.decorView) {
        val found = arrayListOf<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        val view = found.first { it is TextView && it.isShown && it.text == text }
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
        idle()
    }

    private fun records(list: String) = backend.store.list(list).map { it as JsonObject }

    @Test
    fun answeringTheQuizShowsTheScoreAndSendsIt() {
        signIn()
        openQuiz()
        assertTrue(texts().containsAll(listOf("Question 1 of 2", "Which of these is not part of the fire triangle?", "Water")))
        click("Water")
        assertTrue("Correct" in texts().joinToString("\n"))
        click("Next question")
        waitFor { resumed<QuizPageFragment>()?.requireView()?.let { "Question 2 of 2" in texts() } == true }
        click("Water")
        assertTrue("Incorrect" in texts().joinToString("\n"))
        click("See results")
        // One right and one wrong answer of two: 50 %, which is the quiz's passing score.
        waitFor { "50%" in texts() }
        assertTrue(texts().containsAll(listOf("You passed the quiz", "✓ Which of these is not part of the fire triangle?",
            "✗ Which extinguishers may be used on electrical fires?", "Rate the course")))
        waitFor(15_000) { records("quiz_scores").isNotEmpty() }
        val score = records("quiz_scores").single()
        assertEquals(103, score["course_step_id"].asInt)
        assertEquals(50.0, score["percentage_score"].asDouble, 0.0)
        assertTrue(score["passed"].asBoolean)
        assertEquals(listOf(true, false), score["quiz_question_attempts_attributes"].asJsonArray.map { it.asJsonObject["correct"].asBoolean })
    }

    @Test
    fun ratingTheCourseAfterTheLastQuizSendsTheRating() {
        signIn()
        openQuiz()
        click("Water")
        click("Next question")
        waitFor { "Question 2 of 2" in texts() }
        click("CO2")
        click("See results")
        waitFor { "100%" in texts() }
        click("Rate the course")
        waitFor { resumed<RateCourseFragment>() != null && "Fire Safety on Board" in texts() }
        val rate = resumed<RateCourseFragment>()!!.requireView()
        val submit = rate.findViewById<View>(R.id.rate_course_submit)
        // No star chosen: the rating cannot be sent.
        assertFalse(submit.isEnabled)
        ((rate.findViewById<ViewGroup>(R.id.rate_course_rating)).getChildAt(3)).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor(15_000) { records("reviews").isNotEmpty() }
        assertEquals(4, records("reviews").single()["rating"].asInt)
        waitFor { resumed<CourseFragment>() != null }
    }
}
