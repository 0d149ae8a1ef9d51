/*
 * Turns a fired reminder alarm into the quiz retry notification by handing the intent's title,
 * message and stepLocation extras to QuizCoolDownNotification.
 */
package com.lannetor.course

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the alarm QuizCoolDownNotification.setReminder sets and posts the retry notification.
 */
class QuizRetryReminderBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing title or message arrives as null, and a missing step location as 0.
        QuizCoolDownNotification(context).setNotification(
            intent.getStringExtra("title"),
            intent.getStringExtra("message"),
            intent.getIntExtra("stepLocation", 0)
        )
    }
}
