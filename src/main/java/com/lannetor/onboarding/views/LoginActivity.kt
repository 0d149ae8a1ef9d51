/*
 * Hosts the login navigation graph and sends a signed-in user on to the next screen. onCreate
 * wires the toolbar to the nav controller. When the activity is opened with a data URI, it either
 * jumps to the main screen (if the stored session has a token) or navigates to the SSO login
 * destination, passing the URI's last path segment as "idp". onSuccessfulLogin saves the session,
 * registers for push notifications, then starts onboarding or the main screen and finishes.
 */
package com.lannetor.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.BaseActivity
import com.lannetor.data.models.Session
import com.lannetor.data.models.SessionHolder
import com.lannetor.network.ApiUrls
import com.lannetor.pushnotification.PushService
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity() {

    private val apiUrls: ApiUrls by inject()
    private val sessionHolder: SessionHolder by inject()
    /**
     * This is lazy so the fragment manager is queried only after setContentView has inflated the
     * host fragment. The !! throws if the layout has no such fragment.
     */
    private val navigationController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.login_navigation_host_fragment) as NavHostFragment?)!!.navController
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupActionBarWithNavController(navigationController)
        navigationController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.introFragment) {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            } else {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            }
        }
        // Opened through a link: go on to SSO login unless a session token already exists
        val uri = intent.data ?: return
        if (sessionHolder.getSession()?.token?.value != null) {
            MainActivity.startMainActivity(this)
            finish()
        } else {
            val bundle = Bundle().apply {
                // For a path ending in "/x", lastPathSegment gives "x"; a URI with no path
                // segments gives null here.
                putString("idp", uri.lastPathSegment)
                putString("email", "")
            }
            navigationController.navigate(R.id.SSOLoginFragment, bundle)
        }
    }

    fun onSuccessfulLogin(session: Session) {
        // The session is stored before push authentication and before the next activity starts, so
        // it is already in SessionHolder by then.
        saveSession(session)
        PushService.authenticate(
            session.user.pusherId,
            session.token.value,
            apiUrls.baseUrl,
            apiUrls.beamsTokenProviderPath
        )
        // The user's startOnBoarding flag decides between the onboarding flow and the main screen.
        if (session.user.startOnBoarding) {
            OnboardingActivity.startOnboardingActivity(this)
        } else {
            MainActivity.startMainActivity(this)
        }
        // Finishing removes login from the task, so pressing back on the next screen does not
        // return here.
        finish()
    }

    private fun saveSession(session: Session) {
        sessionHolder.saveSession(session)
    }

    override fun onSupportNavigateUp(): Boolean = navigationController.navigateUp()

    /**
     * Back first pops the login graph's own back stack. Only when nothing is left to pop does the
     * default back behaviour close the activity.
     */
    override fun onBackPressed() {
        if (!navigationController.popBackStack()) {
            super.onBackPressed()
        }
    }

    companion object {
        fun startLoginActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
