/*
 * Exercises in-app updates, incoming links and the unavailable view by building activities with
 * Robolectric and checking which fragment types are resumed. A test sets
 * AppUpdateManager.offeredUpdate, reads startedFlows and reports install status, and reset() after
 * each test removes the offer again. Every activity built here is recorded in started and torn
 * down after the test. Going offline is simulated through Robolectric's ConnectivityManager
 * shadow, and maintenance through the flag on the backend store.
 */
package com.lannetor.background

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.account.views.CertificatesListFragment
import com.lannetor.course.QuizRetryReminderBroadcast
import com.lannetor.course.views.CourseFragment
import com.lannetor.course.views.QuizMetaFragment
import com.lannetor.home.HomeFragment
import com.lannetor.onboarding.login.SSOLoginFragment
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.personalverification.VerifyIntroFragment
import com.lannetor.pushnotification.PushService
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import com.lannetor.utils.getDeepLinkIntent
import com.lannetor.utils.preferences.PreferencesManager
import com.pusher.pushnotifications.PushNotifications
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork

/** G3 in-app update, G4 links from outside the app, G5 offline and maintenance mode. */
class LinksUpdateAndConnectivityTest : AppTest() {

    private val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeActivitiesAndOfferNoUpdate() {
        started.forEach { it.pause().stop().destroy() }
        AppUpdateManager.reset()
    }

    /**
     * Prefixes a path with https and the host from staging_server_regular, the form that open()
     * resolves through the manifest's filters.
     */
    private fun link(path: String) = "https://${app.getString(R.string.staging_server_regular)}$path"

    /** Opens [uri] as the system would: the activity whose manifest filter takes it. */
    private fun open(uri: String): Activity {
        val intent = getDeepLinkIntent(app, uri)
        // resolveActivity picks the activity whose intent filter takes the link, so the test fails
        // here if the manifest stops accepting it.
        val target = intent.resolveActivity(app.packageManager).className
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(target) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()
    }

    /**
     * Collects a fragment and all of its child fragments depth-first, so fragments nested inside
     * nav hosts are found as well.
     */
    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * A screen counts as shown only while a fragment of that type is resumed, so one left on the
     * back stack does not pass.
     */
    private inline fun <reified T : Fragment> Activity.shows(): Boolean =
        (this as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }.any { it is T && it.isResumed }

    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()

    // G3

    @Test
    fun refusingAnImmediateUpdateStopsPushAndClosesTheApp() {
        signIn()
        // Push is started first so that its shutdown on refusal shows as a null instance id.
        PushService.start(app, "dummy")
        // With priority 5 the app starts the IMMEDIATE flow, the one whose refusal closes the app.
        AppUpdateManager.offeredUpdate = AppUpdateInfo(200, updatePriority = 5)
        val activity = mainActivity()
        // The update flow is started for a result, so taking it from the shadow lets the test send
        // back the answer.
        val flow = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(AppUpdateType.IMMEDIATE), AppUpdateManager.startedFlows)

        // RESULT_CANCELED is the refusal: the activity finishes and push is stopped.
        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_CANCELED, null)

        assertTrue(activity.isFinishing)
        assertNull(PushNotifications.instanceId)
    }

    @Test
    fun flexibleUpdateOffersARestartOnceDownloaded() {
        signIn()
        // Priority 4 and an update three days old lead the app to start the FLEXIBLE flow instead.
        AppUpdateManager.offeredUpdate = AppUpdateInfo(200, updatePriority = 4, clientVersionStalenessDays = 3)
        val activity = mainActivity()
        assertEquals(listOf(AppUpdateType.FLEXIBLE), AppUpdateManager.startedFlows)

        // Once DOWNLOADED is reported, the app offers a restart in a snackbar; its action
        // completes the install without finishing the activity.
        AppUpdateManager.reportInstallStatus(InstallStatus.DOWNLOADED)
        waitFor { "RESTART" in activity.visibleTexts() }
        assertTrue("An update has just been downloaded." in activity.visibleTexts())
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(InstallStatus.INSTALLED, AppUpdateManager.installStatus)
        assertFalse(activity.isFinishing)
    }

    // G4

    @Test
    fun linksOpenTheirScreens() {
        val sso = open(link("/sso/harbour-academy"))
        assertTrue(sso is LoginActivity)
        waitFor { sso.shows<SSOLoginFragment>() }

        signIn()
        val course = open(link("/courses/fire-safety-on-board"))
        waitFor { course.shows<CourseFragment>() && "Fire Safety on Board" in course.visibleTexts() }

        // Step 103 is the course's quiz, stored once the course has been opened.
        val quiz = open("lannetor://quiz/?courseStepId=103")
        waitFor { quiz.shows<QuizMetaFragment>() }

        // The reminder broadcast posts a notification for step 103, and its tap intent is fed to a
        // new MainActivity, which must open the quiz again.
        QuizRetryReminderBroadcast().onReceive(app, Intent().putExtra("title", "Try again").putExtra("stepLocation", 103))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val tap = shadowOf(notifications.last().contentIntent).savedIntent
        val reminded = Robolectric.buildActivity(MainActivity::class.java, tap).also { started.add(it) }.setup().get()
        waitFor { reminded.shows<QuizMetaFragment>() }

        val certificates = open("lannetor://certificates")
        waitFor { certificates.shows<CertificatesListFragment>() }

        val verify = open(link("/verify"))
        waitFor { verify.shows<VerifyIntroFragment>() }
    }

    @Test
    fun aNewIntentWithoutAStepKeepsTheShownScreen() {
        signIn()
        val activity = mainActivity()
        waitFor { activity.shows<HomeFragment>() }
        // newIntent reuses the running activity, and this intent carries no step, so navigation
        // must stay where it is.
        started.last().newIntent(Intent(app, MainActivity::class.java))
        idle()
        assertTrue(activity.shows<HomeFragment>())
    }

    @Test
    fun withoutASessionALinkLeadsToSignInFirst() {
        val course = open(link("/courses/fire-safety-on-board"))
        // Without a session MainActivity finishes at once and starts LoginActivity instead of
        // showing the course.
        assertTrue(course is MainActivity && course.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(course).nextStartedActivity.component?.className)
    }

    // G5

    private fun Activity.unavailableShown() = findViewById<View>(R.id.unavailable_layout_root).isShown

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun offlineShowsTheUnavailableViewAndRecovers() {
        signIn()
        val activity = mainActivity()
        waitFor { !activity.unavailableShown() }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        val network = ShadowNetwork.newInstance(1)
        // The active network info is cleared before onLost is sent, so any check of it made during
        // the callbacks also finds no network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idle()
        assertTrue(activity.unavailableShown())
        assertTrue(app.getString(R.string.unavailable_offline_title) in activity.visibleTexts())

        // Trying again while still offline must keep the unavailable view.
        activity.tap(R.id.try_again_button)
        waitFor { activity.unavailableShown() }

        // The saved NetworkInfo is restored before the retry so that the retry can succeed;
        // idle(1) gives it time before maintenanceMode and the view are checked.
        shadowOf(connectivity).setActiveNetworkInfo(online)
        activity.tap(R.id.try_again_button)
        idle(1)
        waitFor { (activity as MainActivity).maintenanceMode.not() && !activity.unavailableShown() }
    }

    @Test
    fun losingOneOfTwoNetworksKeepsTheAppOnline() {
        signIn()
        val activity = mainActivity()
        val preferences = get<PreferencesManager>()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Two networks with distinct ids, so that losing one still leaves the other one available.
        val (wifi, cellular) = ShadowNetwork.newInstance(1) to ShadowNetwork.newInstance(2)
        waitFor { preferences.getSettings() != null }
        for (network in listOf(wifi, cellular)) {
            // A network coming up asks for the settings again; their answer would hide the view.
            preferences.removeSettings()
            callbacks.forEach { it.onAvailable(network) }
            waitFor { preferences.getSettings() != null }
        }
        // Only wifi is lost while cellular stays up, so the unavailable view must stay hidden.
        callbacks.forEach { it.onLost(wifi) }
        idle()
        assertFalse(activity.unavailableShown())
    }

    @Test
    fun maintenanceShowsTheUnavailableViewAndRecovers() {
        signIn()
        // Maintenance is set before the activity starts, so its very first contact with the
        // backend already meets it.
        backend.store.maintenance = true
        val activity = mainActivity()
        waitFor { activity.unavailableShown() }
        assertTrue(app.getString(R.string.unavailable_title) in activity.visibleTexts())

        activity.tap(R.id.try_again_button)
        waitFor { activity.unavailableShown() }

        backend.store.maintenance = false
        activity.tap(R.id.try_again_button)
        // The view is checked only after maintenanceMode has cleared and the following idle has
        // let the layout update.
        waitFor { !(activity as MainActivity).maintenanceMode }
        idle()
        assertFalse(activity.unavailableShown())
    }
}
