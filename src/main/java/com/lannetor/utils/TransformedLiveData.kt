package com.lannetor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Combines two sources: once both have emitted, each later emission of either calls transform
 * with the latest values and this LiveData, which transform fills (postValue from another thread
 * is fine). Sources are observed only while this LiveData is.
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
        if (received1 && received2) transform(value1, value2, this)
    }
}
