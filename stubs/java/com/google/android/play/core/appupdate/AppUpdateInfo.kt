// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, an
// outside service). Tests build one to offer an update through AppUpdateManager.offeredUpdate.
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(
    private val availableVersionCode: Int,
    private val updatePriority: Int = 0,
    private val clientVersionStalenessDays: Int? = null,
    private val updateAvailability: Int = UpdateAvailability.UPDATE_AVAILABLE,
    private val installStatus: Int = InstallStatus.UNKNOWN
) {
    fun availableVersionCode(): Int = availableVersionCode
    fun updatePriority(): Int = updatePriority
    fun clientVersionStalenessDays(): Int? = clientVersionStalenessDays
    fun updateAvailability(): Int = updateAvailability
    fun installStatus(): Int = installStatus

    /** Play offers both flows for an available update; a running one can only resume immediately. */
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean =
        updateAvailability == UpdateAvailability.UPDATE_AVAILABLE ||
            (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                appUpdateType == AppUpdateType.IMMEDIATE)

    internal fun withInstallStatus(status: Int) = AppUpdateInfo(
        availableVersionCode, updatePriority, clientVersionStalenessDays, updateAvailability, status
    )
}
