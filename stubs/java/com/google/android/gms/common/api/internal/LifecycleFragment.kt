// Stand-in for com.google.android.gms.common.api.internal.LifecycleFragment from
// play-services-basement (not on the class path), used by the real play-services-tasks jar for
// listeners scoped to an activity.
package com.google.android.gms.common.api.internal

interface LifecycleFragment {

    fun addCallback(key: String, callback: LifecycleCallback)

    fun <T : LifecycleCallback> getCallbackOrNull(key: String, callbackClass: Class<T>): T?
}
