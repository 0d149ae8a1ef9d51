// Stand-in for com.google.android.gms.common.api.internal.LifecycleCallback from
// play-services-basement (not on the class path). The real play-services-tasks jar registers one
// per activity to drop activity-scoped Task listeners when the activity stops; here the
// activity's androidx Lifecycle delivers that stop.
package com.google.android.gms.common.api.internal

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

open class LifecycleCallback protected constructor(
    @JvmField protected val mLifecycleFragment: LifecycleFragment
) {

    open fun onStop() {}

    private class ActivityCallbacks : LifecycleFragment, DefaultLifecycleObserver {
        private val callbacks = mutableMapOf<String, LifecycleCallback>()

        override fun addCallback(key: String, callback: LifecycleCallback) {
            callbacks[key] = callback
        }

        override fun <T : LifecycleCallback> getCallbackOrNull(key: String, callbackClass: Class<T>): T? =
            callbacks[key]?.let { callbackClass.cast(it) }

        override fun onStop(owner: LifecycleOwner) {
            callbacks.values.forEach { it.onStop() }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            synchronized(fragments) { fragments.remove(owner as Activity) }
        }
    }

    companion object {
        private val fragments = WeakHashMap<Activity, ActivityCallbacks>()

        @JvmStatic
        fun getFragment(activity: Activity): LifecycleFragment = synchronized(fragments) {
            fragments.getOrPut(activity) {
                ActivityCallbacks().also { (activity as? LifecycleOwner)?.lifecycle?.addObserver(it) }
            }
        }
    }
}
