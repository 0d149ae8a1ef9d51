/*
 * Opens MainActivity on the fire safety course's deep link, moves the course pager to its second
 * page and opens the quiz step, handing back its QuizMetaFragment. activity is set only by
 * openQuizStart, so fragments, resumed, texts and click work only after it has run. The helpers
 * search the whole fragment tree, the shown views, and the lists in the backend's store.
 */
package com.lannetor.quiz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.views.CourseFragment
import com.lannetor.course.views.QuizMetaFragment
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.robolectric.Robolectric

/** Opens the fire safety quiz as the user does: the course, its lessons, the quiz step. */
abstract class QuizTest : AppTest() {

    protected lateinit var activity: MainActivity

    protected fun fragments(): List<Fragment> {
        // Depth-first, each parent before its children, so fragments nested in pagers or dialogs
        // are found too.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /**
     * reified lets the type filter run at runtime; the first resumed match in tree order wins.
     */
    protected inline fun <reified T : Fragment> resumed(): T? =
        fragments().filterIsInstance<T>().firstOrNull { it.isResumed }

    protected fun texts() = activity.visibleTexts()

    /**
     * Each entry is cast to JsonObject, so a list holding any other JSON value throws.
     */
    protected fun records(list: String) = backend.store.list(list).map { it as JsonObject }

    /** [beforeQuiz] runs on the course's lessons, just before the quiz step is opened. */
    protected fun openQuizStart(beforeQuiz: () -> Unit = {}): QuizMetaFragment {
        val link = Intent(app, MainActivity::class.java)
            .setData(Uri.parse("https://lannetor.example/courses/fire-safety-on-board"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        waitFor { resumed<CourseFragment>()?.viewModel?.course?.value != null }
        // The elvis applies before the comparison, so a missing pager or adapter counts as 0 pages
        // and the wait goes on.
        waitFor { activity.findViewById<ViewPager2>(R.id.course_pager)?.adapter?.itemCount ?: 0 > 1 }
        activity.findViewById<ViewPager2>(R.id.course_pager).currentItem = 1
        waitFor { "Fire safety quiz" in texts() }
        // Runs before the click, so anything it stores is in place when the quiz start loads.
        beforeQuiz()
        click("Fire safety quiz")
        waitFor { resumed<QuizMetaFragment>() != null }
        return resumed()!!
    }

    /** Clicks the shown view with [text], or the row that holds it (through its list if it has no listener), under [root]. */
    protected fun click(text: String, root: View = activity.window.decorView) {
        val found = arrayListOf<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches case-insensitive substrings, so the exact, shown text is
        // required here; throws if none is found.
        val view = found.first { it is TextView && it.isShown && it.text.toString() == text }
        // A text with no listener of its own is taken to sit in a clickable row, its parent.
        val row = if (view.hasOnClickListeners()) view else view.parent as View
        val list = row.parent as? ListView
        // Rows of a ListView usually answer through the list's item listener, so the click goes
        // through the list at the row's position.
        if (list != null && !row.hasOnClickListeners()) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
        // Runs the work the click posted, without moving the clock.
        idle()
    }

    protected fun startButton(meta: QuizMetaFragment): View =
        meta.requireView().findViewById(R.id.quiz_meta_start_quiz_button)
}
