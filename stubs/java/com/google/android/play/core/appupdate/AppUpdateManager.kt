// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play in-app update, an
// outside service). No update is offered unless a run or test sets [offeredUpdate]. An update
// flow is started as an activity for result, so the user's answer comes back through the
// activity's onActivityResult (RESULT_OK or RESULT_CANCELED), as with Play.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManager internal constructor(val context: Context) {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(
            (offeredUpdate ?: AppUpdateInfo(0, updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE))
                .withInstallStatus(installStatus)
        )

    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ): Boolean {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false
        synchronized(startedFlows) { startedFlows.add(appUpdateType) }
        activity.startActivityForResult(
            Intent(ACTION_UPDATE_FLOW).putExtra(EXTRA_UPDATE_TYPE, appUpdateType),
            requestCode
        )
        return true
    }

    fun registerListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun unregisterListener(listener: InstallStateUpdatedListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /** Installs a downloaded flexible update. */
    fun completeUpdate(): Task<Void?> {
        if (installStatus != InstallStatus.DOWNLOADED) {
            return Tasks.forException(IllegalStateException("No downloaded update to install"))
        }
        reportInstallStatus(InstallStatus.INSTALLED)
        offeredUpdate = null
        return Tasks.forResult(null)
    }

    companion object {
        const val ACTION_UPDATE_FLOW = "com.google.android.play.core.appupdate.UPDATE_FLOW"
        const val EXTRA_UPDATE_TYPE = "update_type"

        /** Run/test setting: the update Play offers (priority, staleness days); null offers none. */
        @JvmStatic
        @Volatile
        var offeredUpdate: AppUpdateInfo? = null

        /** Install status of the offered update, as reported to listeners. */
        @JvmStatic
        @Volatile
        var installStatus = InstallStatus.UNKNOWN
            private set

        /** The update types of the flows started so far. */
        @JvmStatic
        val startedFlows = mutableListOf<Int>()

        private val listeners = linkedSetOf<InstallStateUpdatedListener>()

        /** Reports an install status change (e.g. InstallStatus.DOWNLOADED) to registered listeners. */
        @JvmStatic
        fun reportInstallStatus(status: Int) {
            installStatus = status
            val state = InstallState(status)
            synchronized(listeners) { listeners.toList() }.forEach { it.onStateUpdate(state) }
        }

        /** Back to the default: no update offered, nothing started, no listeners. */
        @JvmStatic
        fun reset() {
            offeredUpdate = null
            installStatus = InstallStatus.UNKNOWN
            synchronized(startedFlows) { startedFlows.clear() }
            synchronized(listeners) { listeners.clear() }
        }
    }
}
