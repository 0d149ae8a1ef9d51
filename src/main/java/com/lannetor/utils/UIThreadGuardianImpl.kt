package com.lannetor.utils

import android.os.Handler
import android.os.Looper

class UIThreadGuardianImpl : UIThreadGuardian {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun runOnUiThread(delayMillis: Long, action: () -> Unit) {
        mainHandler.postDelayed({ action() }, delayMillis)
    }
}
