/*
 * Shows a full-screen splash, turns on crash reporting, and after one second opens either the main
 * screen or the login screen, depending on whether the stored session has a token. The delayed
 * navigation is posted in onStart and removed in onStop. Leaving the screen before the delay
 * cancels routing, and coming back starts the full wait again. Dynamic link handling only logs the
 * launching intent's path when it matches an SSO prefix.
 */
package com.lannetor

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.lannetor.data.models.SessionHolder
import com.lannetor.onboarding.views.LoginActivity
import org.koin.android.ext.android.inject

class EntryPointActivity : AppCompatActivity() {

    private val sessionHolder: SessionHolder by inject()

    private val splashTimeout = 1_000L //1s

    private val handler = Handler(Looper.getMainLooper())

    private val navigateRunnable = Runnable { navigate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // is added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        hideSystemBars()
        setContentView(R.layout.activity_entry_point)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                intent.data?.also { uri ->
                    if (!uri.path.isNullOrEmpty()) {
                        // The launching intent's own URI is checked, and its path is logged only
                        // when the path is non-empty and the URI starts with the SSO prefix.
                        if (uri.toString().startsWith("https://www.sample.example/sso/"))
                            Log.e(
                                "SSO_LOGIN_DEEP_LINK_URI: ",
                                uri.path.toString()
                            )
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Posted on the main looper, so navigate runs on the UI thread.
        handler.postDelayed(navigateRunnable, splashTimeout)
    }

    override fun onStop() {
        // Cancels a pending navigation so a backgrounded splash never launches the next screen.
        handler.removeCallbacks(navigateRunnable)
        super.onStop()
    }

    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later, the bars are hidden each time insets are applied. The insets
            // are returned unchanged so they still reach child views.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
                window.insetsController?.hide(
                    WindowInsets.Type.systemBars()
                )
                windowInsets
            }
        } else {
            // On older APIs the same effect comes from system UI visibility flags.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    private fun navigate() {
        if (isLoggedIn()) {
            MainActivity.startMainActivity(this)
        } else {
            LoginActivity.startLoginActivity(this)
        }
        // Finishing removes the splash from the back stack, so Back does not return to it.
        this.finish()
    }

    /**
     * True only when the session, its token and the token's value are all non-null.
     */
    private fun isLoggedIn() = sessionHolder.getSession()?.token?.value != null
}
