package com.lannetor.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannetor.MainActivity
import com.lannetor.R
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Tests that start MainActivity with a stored session and work its screens by their texts. */
abstract class MainScreenTest : AppTest() {

    protected lateinit var activity: MainActivity
    private val started = mutableListOf<ActivityController<MainActivity>>()

    protected fun openMain() {
        signIn()
        activity = startMain()
        idle()
    }

    protected fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()

    /** Stopped, an activity no longer takes EventBus events meant for the next test's. */
    @After
    fun closeMain() = started.forEach { it.pause().stop().destroy() }

    protected fun texts() = activity.visibleTexts()

    protected fun waitForTexts(vararg wanted: String) = try {
        waitFor { texts().containsAll(wanted.toList()) }
    } catch (e: IllegalStateException) {
        throw AssertionError("${wanted.toList() - texts().toSet()} not among ${texts()}")
    }

    protected fun tab(graphId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = graphId
        idle()
    }

    /** The shown view with exactly this text. */
    protected fun shown(text: String): TextView {
        waitForTexts(text)
        val found = arrayListOf<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    }

    /** Clicks the text, or the row holding it. */
    protected fun clickText(text: String) {
        var view: View? = shown(text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** Clicks the "See all" of the list headed by [title]. */
    protected fun seeAll(title: String) {
        (shown(title).parent as ViewGroup).findViewById<View>(R.id.see_all).performClick()
        idle()
    }

    @Suppress("DEPRECATION")
    protected fun back() {
        activity.onBackPressed()
        idle()
    }

    /** The fragments shown now, nested ones included. */
    protected fun shownFragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }.filter { it.isResumed }
    }
}
