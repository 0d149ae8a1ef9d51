package com.lannetor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * [TransformedLiveData] for three sources: transform runs once all three have emitted, then on
 * every emission; only the latest call's value is kept.
 */
class TransformedLiveData3<A, B, C, R>(
    sourceLiveData1: LiveData<A>,
    sourceLiveData2: LiveData<B>,
    sourceLiveData3: LiveData<C>,
    private val transform: (A?, B?, C?, MutableLiveData<R>) -> Unit
) : MediatorLiveData<R>() {
    private var value1: A? = null
    private var value2: B? = null
    private var value3: C? = null
    private val received = BooleanArray(3)
    private var calls = 0

    init {
        addSource(sourceLiveData1) {
            value1 = it
            update(0)
        }
        addSource(sourceLiveData2) {
            value2 = it
            update(1)
        }
        addSource(sourceLiveData3) {
            value3 = it
            update(2)
        }
    }

    private fun update(source: Int) {
        received[source] = true
        val call = ++calls
        if (received.all { it }) transform(value1, value2, value3, LatestOnly(this) { call == calls })
    }
}
