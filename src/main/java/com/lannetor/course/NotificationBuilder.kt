/*
 * Carries the values GenericNotification reads to build, post and cancel one notification; with no
 * pendingIntent, a tap opens nothing.
 */
package com.lannetor.course

import android.app.PendingIntent
import android.content.Context

data class NotificationBuilder(
    val contentTitle: String,
    val contentText: String,
    val notifyId: Int,
    val channelId: String,
    val channelName: String,
    val context: Context,
    val pendingIntent: PendingIntent? = null
)
