// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (Play in-app
// update, an outside service).
package com.google.android.play.core.install

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
