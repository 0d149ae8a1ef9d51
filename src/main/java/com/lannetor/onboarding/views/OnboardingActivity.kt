/*
 * Hosts the onboarding navigation graph and hands off to the main screen when onboarding
 * completes. The nav controller drives the toolbar's up button and the back key through the
 * graph's back stack. onSuccessfulOnboarding starts the main activity and finishes this one.
 */
package com.lannetor.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.BaseActivity

class OnboardingActivity : BaseActivity() {

    /**
     * findNavController needs the host view to exist, so it is resolved lazily after
     * setContentView.
     */
    private val navigationController: NavController by lazy {
        findNavController(R.id.onboarding_navigation_host_fragment)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupActionBarWithNavController(navigationController)
        navigationController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.introFragment) {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            } else {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            }
        }
    }

    fun onSuccessfulOnboarding() {
        MainActivity.startMainActivity(this)
        // Finishing keeps back on the main screen from reopening onboarding.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean = navigationController.navigateUp()

    /**
     * Back pops the graph first; the activity closes only once the graph's back stack is empty.
     */
    override fun onBackPressed() {
        if (!navigationController.popBackStack()) {
            super.onBackPressed()
        }
    }

    companion object {
        fun startOnboardingActivity(context: Context) {
            context.startActivity(Intent(context, OnboardingActivity::class.java))
        }
    }
}
