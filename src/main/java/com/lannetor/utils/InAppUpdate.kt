/*
 * Asks Google Play for update info as soon as it is constructed. When an update is available, it
 * starts an immediate or flexible in-app update, chosen from the update priority and how many days
 * the installed version has been stale. The host activity must forward onResume, onActivityResult
 * and onDestroy. onResume restarts an immediate flow left in progress or surfaces a finished
 * flexible download, onActivityResult closes the task when an immediate flow is declined or fails,
 * and onDestroy unregisters the listener. currentType carries the chosen flow between these
 * callbacks.
 */
package com.lannetor.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lannetor.pushnotification.PushService

/**
 * Registers itself as the install state listener, so flexible-download progress reaches
 * onStateUpdate while the activity is alive.
 */
class InAppUpdate(activity: Activity) : InstallStateUpdatedListener {
    private val TAG = "InAppUpdate"
    private var isUpdateAvailable = false
    /**
     * Holds the AppUpdateType of the last flow started; it is set only after
     * startUpdateFlowForResult returns without throwing.
     */
    private var currentType = 0
    private var appUpdateManager: AppUpdateManager
    /**
     * Matched in onActivityResult to pick out results of the update flow started here.
     */
    private val MY_REQUEST_CODE = 500
    private var parentActivity : Activity = activity

    init {
        Log.e(TAG, "init")
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(parentActivity)

        // Task that delivers the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Picks the update flow from the update priority and how many days the installed version is stale.
        appUpdateInfoTask.addOnSuccessListener { result: AppUpdateInfo ->
            Log.e(TAG, "Info is here " + result.availableVersionCode())
            Log.e(TAG, "Info is here " + result.installStatus())
            Log.e(TAG, "Info is here " + result.updateAvailability())
            Log.e(TAG, "Info is here " + result.updatePriority())

            // This callback runs asynchronously after the constructor returns, and only on
            // success; if the info task fails, no flow is started.
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                isUpdateAvailable = true
                Log.e(TAG, "UPDATE IS AVAILABLE")

                // Priority 5 goes straight to an immediate flow. For priorities 4, 3 and 2, the
                // staleness thresholds for immediate and flexible flows are 5/3, 30/15 and 90/30
                // days. Priority 1 always starts a flexible flow, and any other value starts
                // nothing. Example: priority 3 with 20 stale days fails the 30-day check but
                // passes 15, so a flexible flow starts. A null staleness skips both branches.
                when (result.updatePriority()) {
                    5 -> {
                        Log.e(TAG, "Priority: 5 (Immediate update flow)")
                        if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(result, AppUpdateType.IMMEDIATE)
                            Log.e(TAG, "Priority: 5 (Immediate update flow) - isUpdateTypeAllowed")
                        }
                    }
                    4 -> {
                        Log.e(TAG, "Priority: 4")
                        val stalenessDays = result.clientVersionStalenessDays()
                        if (stalenessDays != null && stalenessDays >= 5
                                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(result, AppUpdateType.IMMEDIATE)
                            Log.e(TAG, "Priority: 4 Trigger IMMEDIATE flow")
                        } else if (stalenessDays != null && stalenessDays >= 3
                                && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(result, AppUpdateType.FLEXIBLE)
                            Log.e(TAG, "Priority: 4 Trigger FLEXIBLE flow")
                        }
                    }
                    3 -> {
                        Log.e(TAG, "Priority: 3")
                        val stalenessDays = result.clientVersionStalenessDays()
                        if (stalenessDays != null && stalenessDays >= 30
                                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(result, AppUpdateType.IMMEDIATE)
                            Log.e(TAG, "Priority: 3 Trigger IMMEDIATE flow")
                        } else if (stalenessDays != null && stalenessDays >= 15
                                && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(result, AppUpdateType.FLEXIBLE)
                            Log.e(TAG, "Priority: 3 Trigger FLEXIBLE flow")
                        }
                    }
                    2 -> {
                        Log.e(TAG, "Priority: 2")
                        val stalenessDays = result.clientVersionStalenessDays()
                        if (stalenessDays != null && stalenessDays >= 90
                                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(result, AppUpdateType.IMMEDIATE)
                            Log.e(TAG, "Priority: 2 Trigger IMMEDIATE flow")
                        } else if (stalenessDays != null && stalenessDays >= 30
                                && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            startUpdate(result, AppUpdateType.FLEXIBLE)
                            Log.e(TAG, "Priority: 2 Trigger FLEXIBLE flow")
                        }
                    }
                    1 -> {
                        startUpdate(result, AppUpdateType.FLEXIBLE)
                        Log.e(TAG, "Priority: 1 Trigger FLEXIBLE flow")
                    }
                    else -> {
                        Log.e(TAG, "Priority: 0 Do not show in-app update")
                    }
                }
            } else {
                Log.e(TAG, "UPDATE IS NOT AVAILABLE")
                isUpdateAvailable = false
            }
        }

        // Listener for flexible updates.
        appUpdateManager.registerListener(this)
    }

    /**
     * Any exception from starting the flow is printed, and currentType keeps its previous value.
     */
    private fun startUpdate(it: AppUpdateInfo, type: Int) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    it,
                    type,
                    parentActivity,
                    MY_REQUEST_CODE
            )
            currentType = type
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Call from the activity's onResume. A flexible download that finished while the activity was
     * away shows the restart snackbar, and an immediate flow the Play service reports as still in
     * progress is started again.
     */
    fun onResume() {
        Log.e(TAG, "onResume")
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            Log.e(TAG, "appUpdateInfo.addOnSuccessListener")
            if (currentType == AppUpdateType.FLEXIBLE) {
                Log.e(TAG, "AppUpdateType.FLEXIBLE")
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.e(TAG, "InstallStatus.DOWNLOADED")
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == AppUpdateType.IMMEDIATE) {
                Log.e(TAG, "AppUpdateType.IMMEDIATE")
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    Log.e(TAG, "AppUpdateType.IMMEDIATE")
                }
            }
        }
    }

    /**
     * Call from the activity's onActivityResult. Any non-OK result for this request code during an
     * immediate flow, including the user backing out, calls PushService.stop() and finishes the
     * task, removing it from recents. A declined flexible flow is only logged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("ERROR", "Update flow failed! Result code: " + resultCode);
                Log.e(TAG, "Update flow failed! Result code: " + resultCode)
                if (currentType == AppUpdateType.IMMEDIATE) {
                    PushService.stop()
                    parentActivity.finishAndRemoveTask()
                }
            }
        }
    }

    /**
     * Shows an indefinite snackbar on the activity's content view. Its RESTART action calls
     * completeUpdate, which installs the downloaded update and restarts the app. The snackbar can
     * be shown from both onStateUpdate and onResume.
     */
    private fun flexibleUpdateDownloadCompleted() {
        val snackbar = Snackbar.make(parentActivity.findViewById<View>(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART") {
            Log.e(TAG, "setAction: RESTART")
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * Call from the activity's onDestroy; without it, the manager keeps this listener, and through
     * it the activity, registered.
     */
    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Runs for every install state change; only DOWNLOADED acts, by prompting the user to restart.
     */
    override fun onStateUpdate(state: InstallState) {
        Log.e(TAG, "onStateUpdate: " + state.installStatus());
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }

}
