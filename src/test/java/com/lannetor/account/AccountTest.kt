package com.lannetor.account

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the account tests: the signed-in user's You tab, and what a person does there.
 */
abstract class AccountTest : AppTest() {

    protected lateinit var activity: MainActivity

    /** Signs in, starts the main screen and opens the You tab. */
    protected fun openYou() {
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.you_navigation_graph
        waitFor { text(R.string.your_learning_choices_certificates_title) != null }
    }

    protected fun string(id: Int): String = activity.getString(id)

    /** The shown text view reading [id]'s string, if any. */
    protected fun text(id: Int): TextView? = text(string(id))

    protected fun text(value: String): TextView? {
        fun find(view: View): TextView? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == value) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    /** Taps the row or button showing [value], once it is on screen. */
    protected fun tap(value: String) {
        waitFor { text(value) != null }
        var view: View = text(value)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    protected fun tap(id: Int) = tap(string(id))

    protected fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    protected fun type(id: Int, value: String) {
        activity.findViewById<EditText>(id).setText(value)
        idle()
    }

    protected fun menuItem(id: Int) = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)

    /** Taps the toolbar's done action, which an edit shows only for a valid form. */
    protected fun done() {
        check(menuItem(R.id.action_done).isVisible) { "done is hidden" }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(R.id.action_done))
        idle()
    }

    /** Taps the pending action an edit shows while its form has a mistake. */
    protected fun pending() {
        check(menuItem(R.id.action_pending).isVisible) { "pending is hidden" }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem(R.id.action_pending))
        idle()
    }

    protected fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    protected fun screenShows(value: String) = activity.visibleTexts().contains(value)

    protected fun backendUser(email: String = USER_EMAIL): JsonObject? = backend.store.find("users", "email", email)
}
