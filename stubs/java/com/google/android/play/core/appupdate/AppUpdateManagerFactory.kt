// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app
// update, an outside service).
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context.applicationContext ?: context)
}
