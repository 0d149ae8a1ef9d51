// Stand-in for com.pusher.pushnotifications.fcm.MessagingService (Pusher Beams, an outside
// service): the service push messages are handed to.
package com.pusher.pushnotifications.fcm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.messaging.RemoteMessage

abstract class MessagingService : Service() {

    abstract fun onMessageReceived(remoteMessage: RemoteMessage)

    override fun onBind(intent: Intent?): IBinder? = null
}
