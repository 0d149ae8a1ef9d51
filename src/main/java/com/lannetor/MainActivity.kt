/*
 * Hosts the app's four bottom-navigation tabs, each with its own navigation graph, and routes deep
 * links and quiz-step intents into the selected tab's controller. onCreate builds the toolbar and
 * the unavailable overlay first. On a fresh start it also builds the tabs and requests settings;
 * on a restored start the tabs are built later in onRestoreInstanceState. Settings answers and the
 * connection monitor both decide whether the overlay covers the tabs. Sync-failure events reach
 * the activity only while it is registered between onStart and onStop. Fragments drive the
 * toolbar, timer, orientation and toasts through the public helpers.
 */
package com.lannetor

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannetor.base.BaseActivity
import com.lannetor.data.models.SessionHolder
import com.lannetor.extensions.setupWithNavController
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.status.ConnectionStateMonitor
import com.lannetor.offline.UnavailableModeView
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.pushnotification.PushService
import com.lannetor.utils.DialogParam
import com.lannetor.utils.DialogsHelper
import com.lannetor.utils.InAppUpdate
import com.lannetor.utils.getDeepLinkIntent
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.workers.SyncFailedEvent
import com.lannetor.network.downloader.DownloadingWorker
import com.lannetor.workers.SyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainActivity : BaseActivity() {
    private val viewModel: MainActivityViewModel by viewModel()
    private val sessionHolder: SessionHolder by inject()
    private val preferences: PreferencesManager by inject()

    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Holds the selected tab's NavController and follows tab changes. It stays null until
     * setupBottomNavigationBar runs, so every navigate, up and back call made before then is
     * skipped.
     */
    private var currentNavController: LiveData<NavController>? = null

    private lateinit var inAppUpdate: InAppUpdate

    private lateinit var unavailableModeView: UnavailableModeView
    /**
     * The callback either asks for settings again, which hides the overlay once a normal answer
     * arrives, or shows the offline overlay.
     */
    private val connectionStateMonitor: ConnectionStateMonitor by inject {
        parametersOf({ online: Boolean -> if (online) viewModel.fetchSettings() else showUnavailable(offline = true) })
    }

    /**
     * Looked up on every access rather than cached, so it always reflects the current layout.
     */
    val chronometer: Chronometer
        get() = findViewById<Chronometer>(R.id.chronometer)

    private val tvWebCamDone: TextView
        get() = findViewById<TextView>(R.id.webcam_done)

    private val noTitleElevation = 0f

    /**
     * Lazy, so the dimension is read only when the border is first shown, once resources are
     * available.
     */
    private val titleElevation by lazy {
        ResourcesCompat.getFloat(resources, R.dimen.action_bar_elevation)
    }

    var scormCompleted: Boolean = false
    var deepLinkNavigationComplete = false

    /**
     * Set by the settingsStatus observer each time an answer arrives.
     */
    var maintenanceMode = false
    var courseId = 0

    var className = ""
        private set

    var statusBarHeight = 0
    /**
     * Keeps repeated SyncFailedEvents from stacking several retry dialogs.
     */
    private var dialogIsShown = false
    var skipRecreatingFragment = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupActionBar()

        // Clears the activity label so the toolbar shows no title until a nav controller supplies
        // one.
        title = null
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The tab icons (ic_tab_*) carry their own colours for both states, untinted.
        bottomNavigationView.itemIconTintList = null
        // Runs before the savedInstanceState branch, so the overlay observers are registered on
        // both fresh and restored starts.
        setUpUnavailableMode()
        // Else, need to wait for onRestoreInstanceState
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
            // The answer arrives through settingsStatus, which setUpUnavailableMode already
            // observes.
            viewModel.fetchSettings()
            viewModel.migrateDownloadedFiles(applicationContext)
            DownloadingWorker.run()
            // isLoggedIn checks the default session, while moveToQuizMeta checks the session
            // stored under the user id.
            if (isLoggedIn()) {
                if(intent.hasExtra("stepLocation")) {
                    moveToQuizMeta(intent = intent)
                }
            } else {
                LoginActivity.startLoginActivity(this)
                finish()
            }
        }
        // Resets the toolbar timer to stopped and hides both the timer and the webcam-done label.
        setUpCounterOnToolbar(false,false,false)
        inAppUpdate = InAppUpdate(this)
        // courseId comes from the "course_id" key of the "bundle" extra. Bundle.getInt returns 0
        // for a missing key, so it is 0 either way when the extra or the key is absent.
        val extras = intent.extras != null && intent.hasExtra("bundle")
        if (extras) {
            val bundle = intent.getBundleExtra("bundle")
            courseId = bundle?.getInt("course_id") ?: 0
        }

        // Deep link handle
        intent.data?.let { deepLinkUri ->
            val lastSegment = deepLinkUri.lastPathSegment
            // For a path such as "/courses/intro-course", lastSegment is "intro-course". It is
            // passed as courseSlug with courseId 0, so the target looks the course up by slug.
            val path = deepLinkUri.path

            if (path?.startsWith("/courses/") == true) {
                // The flag is set even if no controller exists yet. On a restored start that is
                // the case, because onCreate runs before onRestoreInstanceState builds the tabs.
                deepLinkNavigationComplete = true
                currentNavController?.value?.let { navController ->
                    navController.navigate(R.id.course_navigation_graph, bundleOf("courseSlug" to lastSegment, "courseId" to 0))
                }
            }
            // Deep link for personal verification
            if (path?.startsWith("/verify") == true) {
                currentNavController?.value?.let { navController ->
                    navController.navigate(R.id.personal_verification_graph)
                }
            }
        }
    }

    /**
     * The activity's intent property is not replaced here, so later reads of intent still return
     * the launching intent.
     */
    override fun onNewIntent(intent: Intent){
        super.onNewIntent(intent)
        // Only intents carrying a stepLocation extra are routed to the quiz.
        if (intent.hasExtra("stepLocation")) {
            moveToQuizMeta(intent = intent)
        }
    }

    private fun setupActionBar() {
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        this.setSupportActionBar(toolbar)
    }

    /**
     * The tabs are built only after the framework has restored the fragment manager's state.
     * Settings are then fetched again, because onCreate skipped that branch.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
        viewModel.fetchSettings()
    }

    private fun setupBottomNavigationBar() {
        // The list order sets the tab order. navigateToOffline selects
        // R.id.offline_navigation_graph, so that tab's menu item must carry that id.
        val navGraphIds = listOf(
                R.navigation.home_navigation_graph,
                R.navigation.explore_navigation_graph,
                R.navigation.offline_navigation_graph,
                R.navigation.you_navigation_graph
            )

        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.navigation_host_container,
            intent = intent
        )

        // Rebinds the action bar on each tab switch, so the title and the Up arrow follow the new
        // tab's graph.
        controller.observe(this, Observer {
            setupActionBarWithNavController(it)
        })

        currentNavController = controller
    }


    /**
     * Returns false when there is no controller yet.
     */
    override fun onSupportNavigateUp() = currentNavController?.value?.navigateUp() ?: false

    override fun onBackPressed() {
        // popBackStack returns false when the current tab has nothing left to pop, so the default
        // back handling runs. With no controller, null == false is also false, so the press is
        // consumed and nothing happens.
        if (currentNavController?.value?.popBackStack() == false) {
            super.onBackPressed()
        }
    }

    /**
     * Preference and push cleanup runs on the IO dispatcher. endSession then runs back on
     * lifecycleScope's main dispatcher, which is required for starting the activity.
     */
    fun signOut() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                clearSessionCredentials()
                PushService.clear()
            }
            endSession()
        }
    }

    /**
     * Only the personal-verification preference is removed here.
     */
    internal fun clearSessionCredentials() {
        preferences.removePersonalVerification()
    }

    private fun endSession() {
        val intent = Intent(this, LoginActivity::class.java)
        finish()
        startActivity(intent)
    }

    fun toggleBottomNavigation(visible: Boolean) {
        bottomNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarScrollingEnabled(enabled: Boolean) {
        // The cast requires the toolbar to be a direct child of an AppBarLayout.
        val appBarLayout = findViewById<Toolbar>(R.id.toolbar)!!
        (appBarLayout.layoutParams as AppBarLayout.LayoutParams).run {
            // Enabled: the toolbar scrolls away with content and comes back on any upward scroll.
            // Disabled: without SCROLL_FLAG_SCROLL the other flag has no effect, so the toolbar
            // stays pinned.
            scrollFlags = if (enabled) {
                SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS
            } else {
                SCROLL_FLAG_ENTER_ALWAYS
            }

            // Reassigning the same params object makes the new flags take effect.
            appBarLayout.layoutParams = this
        }
    }

    fun setActionBarBorderVisibility(visible: Boolean) {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar)
        // Uses the safe call so a layout without R.id.appbar is tolerated.
        appBarLayout?.elevation = if (visible) {
            titleElevation
        } else {
            noTitleElevation
        }
    }

    /**
     * Switches between landscape and portrait orientation
     *  landscape = true, portrait = false
     */
    fun changeOrientation(landscape: Boolean) {
        // The lock stays in place until this is called again, so callers must restore the
        // orientation themselves.
        if (landscape)
            applyLandscapeOrientation()
        else
            applyPortraitOrientation()
    }

    /**
     * Portrait orientation
     */
    private fun applyPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Landscape orientation
     */
    private fun applyLandscapeOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun moveToCertificates(courseId: Int? = null) {
        // A null courseId is sent as 0.
        val id = courseId ?: 0
        val intent = getDeepLinkIntent(this, "lannetor://certificates", bundleOf("course_id" to id))
        startActivity(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to InAppUpdate so it can react to the outcome of its own update
        // request.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
        viewModel.syncProgress()
    }

    // this will bring the user to the quiz
    private fun moveToQuizMeta(intent: Intent?) {
        if (sessionHolder.getSession("${sessionHolder.getUserId()}")?.token?.value != null) {
            val stepId = intent?.getIntExtra("stepLocation", 0)
            ignoreBackStack = true
            val deeplink = "lannetor://quiz/?courseStepId=$stepId".toUri()
            currentNavController?.value?.navigate(deeplink)
        } else {
            LoginActivity.startLoginActivity(this)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate.onDestroy()
        // Called after super.onDestroy, and the view model is still reachable at that point.
        viewModel.syncReports()
    }

    private fun isLoggedIn(): Boolean = sessionHolder.getSession()?.token?.value != null

    fun setUpCounterOnToolbar(start:Boolean,visible:Boolean = false,done:Boolean = false) {
        val chronometer = this.chronometer
        // Moving base to the current time makes the display restart from zero on every call. For
        // example, setUpCounterOnToolbar(true, true) shows a timer counting up from zero.
        chronometer.base = SystemClock.elapsedRealtime()
        if (start) {
            chronometer.start()
        } else {
            chronometer.stop()
        }
        chronometer.visibility = if(visible) View.VISIBLE else View.GONE
        tvWebCamDone.visibility = if(done) View.VISIBLE else View.GONE
    }

    fun setPersonalVerificationVariant(simpleName: String) {
        className = simpleName
    }

    /**
     * Delivered on the main thread, and only while the activity is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SyncFailedEvent) {
        if (event.failed && !dialogIsShown) {
            dialogIsShown = true
            DialogsHelper.showDialog(
                DialogParam.Builder(
                    context = this,
                    title = getString(R.string.sync_notification_title),
                    message = getString(R.string.sync_notification_rationale),
                    positiveButtonText = getString(R.string.try_again),
                    negativeButtonText = getString(R.string.cancel)
                ).build(),
            ) {
                // The flag is cleared whatever the answer, so the next failure can show a dialog
                // again; a true answer restarts the sync.
                dialogIsShown = false
                if (it) {
                    SyncWorker.run()
                }
            }
        }
    }

    /**
     * Offline (the connection monitor, or the API's NO_CONNECTION answer) and maintenance
     * (MAINTENANCE_MODE) cover the tabs with the unavailable view; Try again asks for the settings
     * again, and a successful answer hides it.
     */
    private fun setUpUnavailableMode() {
        // setVisibility here is the view's own Boolean overload, not View.setVisibility(Int).
        unavailableModeView = findViewById(R.id.maintenance_layout)
        unavailableModeView.setClickActions()
        // The callback value is destructured into two flags, and both actions run if both are
        // true.
        unavailableModeView.callBack.observe(this) { (tryAgain, toOffline) ->
            if (tryAgain) viewModel.fetchSettings()
            if (toOffline) navigateToOffline()
        }
        // Maintenance takes precedence over no connection, and any other code hides the overlay.
        // For example, a code equal to NO_CONNECTION.code shows the offline texts with
        // maintenanceMode false.
        viewModel.settingsStatus.observe(this) { code ->
            maintenanceMode = code == HttpErrorCodes.MAINTENANCE_MODE.code
            when {
                maintenanceMode -> showUnavailable(offline = false)
                code == HttpErrorCodes.NO_CONNECTION.code -> showUnavailable(offline = true)
                else -> unavailableModeView.setVisibility(false)
            }
        }
    }

    /**
     * Picks the offline or the maintenance title and message, then shows the overlay.
     */
    private fun showUnavailable(offline: Boolean) {
        unavailableModeView.setTitleAndMessage(
            getString(if (offline) R.string.unavailable_offline_title else R.string.unavailable_title),
            getString(if (offline) R.string.unavailable_offline_message else R.string.unavailable_message)
        )
        unavailableModeView.setVisibility(true)
    }

    fun navigateToOffline() {
        // Setting selectedItemId switches tabs the same way a tap would.
        bottomNavigationView.selectedItemId = R.id.offline_navigation_graph
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
        connectionStateMonitor.enable()
        // The current state is checked once here, so an activity started without a network shows
        // the offline overlay right away.
        if (!connectionStateMonitor.hasNetworkConnection()) showUnavailable(offline = true)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        connectionStateMonitor.disable()
    }

    fun skipRecreatingFragment(name:String) {
        // Only stores the name; this class never reads it.
        skipRecreatingFragment = name
    }

    fun globalToast(message: String) {
        val toast = Toast(this)
        val cancelButtonId = R.id.toast_close
        val titleId = R.id.toast_title
        val toastRoot = R.id.toast_root
        toast.apply {
            // Pinned to the top edge across the full width, 90 pixels down, for the long duration.
            setGravity(
                Gravity.TOP or Gravity.FILL_HORIZONTAL,
                0, 90
            )
            duration = Toast.LENGTH_LONG
        }
        val toastLayout: View = layoutInflater.inflate(
            R.layout.custom_toast,
            findViewById<ConstraintLayout>(toastRoot)
        )
        toast.view?.layoutParams = ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT)
        toast.setView(toastLayout)
        toastLayout.findViewById<View>(titleId).let {
            it as TextView
            it.text = message
        }
        // The close button cancels the toast before its duration ends.
        toastLayout.findViewById<View>(cancelButtonId).let {
            it.setOnClickListener {
                toast.cancel()
            }
        }
        toast.show()
    }
    companion object {
        /**
         * Starts the activity with a plain intent and no flags.
         */
        fun startMainActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
