/*
 * Turns data-only push messages into system notifications. onMessageReceived reads title, body,
 * uri and attachment URL from the data map. sendNotification builds a notification whose tap opens
 * the deep-link intent from createIntent, and on Oreo and newer it first makes sure the channel
 * exists. It then either posts a big-text notification at once or loads the attachment with Glide
 * and posts a custom-layout notification when the load finishes. Every post uses id 0, so each new
 * notification replaces the one shown before.
 */
package com.lannetor.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.fcm.MessagingService
import com.lannetor.R
import com.lannetor.glide.GlideApp
import com.lannetor.utils.getDeepLinkIntent

class NotificationService : MessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with an empty data map is dropped here and nothing is shown.
        if (remoteMessage.data.isNotEmpty()) {
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val uri = remoteMessage.data["uri"]
            val attachmentUrl = remoteMessage.data["attachment_url"]

            // Title and body must both be non-null and non-empty; uri and attachment URL may be
            // null.
            if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                sendNotification(title, body, uri, attachmentUrl)
            }
        }
    }

    private fun createIntent(uri: String?): PendingIntent {
        val resultPendingIntent: Intent = getDeepLinkIntent(this, uri)

        // Request code 0 is used for every notification. On M and newer the intent is immutable;
        // older versions get FLAG_ONE_SHOT instead, so there it fires only once.
        return PendingIntent.getActivity(
            this, 0, resultPendingIntent, when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE
                else -> PendingIntent.FLAG_ONE_SHOT
            }
        )
    }

    @Suppress("DEPRECATION")
    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        uri: String?,
        attachmentUrl: String?
    ) {

        val pendingIntent = createIntent(uri)
        // The same id is used for the builder and for the channel created below, so the
        // notification lands in that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // setAutoCancel(true) removes the notification when the user taps it.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)


        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this for every message is harmless, because creating a channel whose id
            // already exists keeps the user's settings for it.
            val channel = NotificationChannel(
                channelId,
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)

        }

        // With no attachment, the plain big-text notification is posted right away.
        if (attachmentUrl.isNullOrEmpty()) {
            notificationBuilder.setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            manager.notify(0, notificationBuilder.build())
        } else {
            // The small layout is the collapsed view and the large one the expanded view. Only the
            // large one gets the image.
            val remoteViews =
                RemoteViews(packageName, R.layout.notification_small)
            val remoteViewsLarge =
                RemoteViews(packageName, R.layout.notification_large)

            // The load is asynchronous, so nothing is posted until onResourceReady or onLoadFailed
            // runs.
            GlideApp.with(this)
                .asBitmap()
                .load(attachmentUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // The bitmap is only copied into RemoteViews and never held here, so there is
                    // nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        remoteViews.setTextViewText(R.id.notif_title, messageTitle)
                        remoteViews.setTextViewText(R.id.notif_message, messageBody)

                        remoteViewsLarge.setImageViewBitmap(R.id.notif_image, resource)
                        remoteViewsLarge.setTextViewText(R.id.notif_title, messageTitle)
                        remoteViewsLarge.setTextViewText(R.id.notif_message, messageBody)


                        // DecoratedCustomViewStyle keeps the system header and actions around the
                        // custom views.
                        notificationBuilder
                            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            .setCustomContentView(remoteViews)
                            .setCustomBigContentView(remoteViewsLarge)
                        manager.notify(0, notificationBuilder.build())

                    }

                    // On failure it falls back to the same text-only notification as the
                    // no-attachment path.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        notificationBuilder
                            .setContentTitle(messageTitle)
                            .setContentText(messageBody)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                        manager.notify(0, notificationBuilder.build())
                    }
                })
        }
    }
}
