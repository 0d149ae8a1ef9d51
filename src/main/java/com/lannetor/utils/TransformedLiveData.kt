package com.lannetor.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Combines two sources: once both have emitted, each later emission of either calls transform
 * with the latest values and a LiveData that transform fills (postValue from another thread is
 * fine). Only the latest call's value reaches this LiveData, so a slower earlier call can't
 * overwrite it. Sources are observed only while this LiveData is.
 */
class TransformedLiveData<A, B, R>(
    sourceLiveData1: LiveData<A>,
    sourceLiveData2: LiveData<B>,
    private val transform: (A?, B?, MutableLiveData<R>) -> Unit
) : MediatorLiveData<R>() {
    private var value1: A? = null
    private var value2: B? = null
    private var received1 = false
    private var received2 = false
    private var calls = 0

    init {
        addSource(sourceLiveData1) {
            value1 = it
            received1 = true
            update()
        }
        addSource(sourceLiveData2) {
            value2 = it
            received2 = true
            update()
        }
    }

    private fun update() {
        val call = ++calls
        if (received1 && received2) transform(value1, value2, LatestOnly(this) { call == calls })
    }
}

/** What one transform call fills: its value is set on [target] only while [isLatest] holds then. */
internal class LatestOnly<R>(
    private val target: MediatorLiveData<R>,
    private val isLatest: () -> Boolean
) : MutableLiveData<R>() {
    override fun postValue(value: R) {
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    override fun setValue(value: R) {
        if (isLatest()) target.value = value
    }
}
