// Stand-in for com.tonyodev.fetch2.Fetch (Fetch2, not served). The app keeps Fetch only to
// migrate downloads it made with it: each namespace's downloads are kept in memory (none on a
// fresh install; tests add old ones through downloadsOf) and getDownloads answers from them on
// the main thread, as Fetch does.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.Func

class Fetch private constructor(val namespace: String) {

    private val listeners = mutableSetOf<FetchGroupListener>()

    fun addListener(listener: FetchGroupListener) = apply { synchronized(listeners) { listeners.add(listener) } }

    fun getDownloads(func: Func<List<Download>>) = apply {
        val downloads = downloadsOf(namespace).let { synchronized(it) { it.toList() } }
        Handler(Looper.getMainLooper()).post { func.call(downloads) }
    }

    companion object {
        private val store = mutableMapOf<String, MutableList<Download>>()

        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration) = Fetch(fetchConfiguration.namespace)

        /** The downloads on record in [namespace]. */
        @JvmStatic
        fun downloadsOf(namespace: String): MutableList<Download> =
            synchronized(store) { store.getOrPut(namespace) { mutableListOf() } }
    }
}
