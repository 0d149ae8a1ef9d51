// Stand-in for com.google.android.play.core.install.InstallState (Play in-app update, an outside
// service).
package com.google.android.play.core.install

class InstallState(private val installStatus: Int) {
    fun installStatus(): Int = installStatus
}
