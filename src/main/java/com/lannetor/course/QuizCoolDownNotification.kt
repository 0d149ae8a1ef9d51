/*
 * Schedules and shows quiz retry reminders keyed by course step. setReminder sets an exact alarm
 * that fires a broadcast to QuizRetryReminderBroadcast carrying title, message and step id.
 * setNotification posts a notification that opens MainActivity with that step id when tapped. Both
 * pass courseStepId as the PendingIntent request code, and setNotification also posts under it as
 * the notification id, so each step keeps one scheduled alarm and one visible notification.
 */
package com.lannetor.course

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.lannetor.MainActivity
import com.lannetor.R

class QuizCoolDownNotification(val context: Context) {
    /**
     * Must match the id given to NotificationCompat.Builder in setNotification; otherwise the
     * notification targets a channel this class never created.
     */
    private val channelId = "lannetorQuiz"
    @SuppressLint("Recycle")
    private val channelName = context.getString(R.string.quiz_notification_channel_name)
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @SuppressLint("UnspecifiedImmutableFlag")
    fun setReminder(title: String, message: String, timeInMillis: Long, courseStepId: Int) {
        val intent = Intent(
            context,
            QuizRetryReminderBroadcast::class.java
        )
        // These extras travel with the alarm under these exact keys; stepLocation is the same key
        // setNotification puts on the MainActivity intent.
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("stepLocation", courseStepId)

        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Extras are not part of PendingIntent matching. A second call for step 7 therefore
            // reuses the step 7 PendingIntent, FLAG_UPDATE_CURRENT swaps in the new extras, and
            // the alarm set below replaces the earlier step 7 alarm.
            PendingIntent.getBroadcast(
                context,
                courseStepId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
            PendingIntent.getBroadcast(context, courseStepId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // A failed cast yields null, and then no alarm is set and nothing reports it.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        if (alarmManager != null) {
            // setExactAndAllowWhileIdle exists only from API 23, so older devices use
            // setAlarmClock, which also fires at the exact wall-clock time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(timeInMillis, pendingIntent),
                    pendingIntent
                )
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    pendingIntent
                )
            }
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun setNotification(title: String?, message: String?, courseStepId: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(setupNotificationChannel())
        }

        // With SINGLE_TOP, a MainActivity already on top receives the intent through onNewIntent
        // instead of stacking a new instance.
        val intent = Intent(context, MainActivity:: class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("stepLocation", courseStepId)

        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, courseStepId,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(
                context, courseStepId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Replaces the built flags with auto-cancel only, so a tap both opens MainActivity and
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        // Using the step id as notification id means a repeat call for the same step replaces the
        // shown notification instead of adding another.
        notificationManager.notify(courseStepId, notification)

    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannel(): NotificationChannel {
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)

        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)

        return notificationChannel
    }
}
