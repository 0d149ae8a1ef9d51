/*
 * Shows or withdraws one ongoing notification described by a NotificationBuilder. A true call
 * registers the channel on Android O and later, builds the notification from the holder's title,
 * text, channel and optional tap intent, and posts it under notifyId. A false call cancels that
 * same id.
 */
package com.lannetor.course

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.lannetor.R

class GenericNotification(private val notificationBuilder: NotificationBuilder) {

    private val notificationManager =
        notificationBuilder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Posting and cancelling use the same notifyId, so a false call removes only what an earlier
     * true call with an equal holder posted.
     */
    fun toggleNotification(show: Boolean) {
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not change its importance, so
                // repeated toggles are harmless.
                notificationManager.createNotificationChannel(setupNotificationChannel())
            }

            val nBuilder =
                NotificationCompat.Builder(notificationBuilder.context, notificationBuilder.channelId)
                    .setContentTitle(notificationBuilder.contentTitle)
                    .setContentText(notificationBuilder.contentText)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

            // Add pending intent only if it's not null
            notificationBuilder.pendingIntent?.let { pendingIntent ->
                nBuilder.setContentIntent(pendingIntent)
            }

            val notification = nBuilder.build()
            // Ongoing keeps the user from swiping it away, and alert-once means a repost under the
            // same id updates it without sounding again.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_ONLY_ALERT_ONCE
            notificationManager.notify(notificationBuilder.notifyId, notification)
        } else {
            // Cancelling an id that is not showing does nothing.
            notificationManager.cancel(notificationBuilder.notifyId)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannel(): NotificationChannel {
        return NotificationChannel(
            notificationBuilder.channelId,
            notificationBuilder.channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            enableLights(true)
            enableVibration(true)
        }
    }

}
