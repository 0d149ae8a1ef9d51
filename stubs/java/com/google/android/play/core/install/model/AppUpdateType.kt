// Stand-in for com.google.android.play.core.install.model.AppUpdateType (Play in-app update, an
// outside service).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}
