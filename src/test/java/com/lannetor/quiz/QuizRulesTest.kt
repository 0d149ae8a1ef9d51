package com.lannetor.quiz

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.lannetor.R
import com.lannetor.course.views.QuizMetaFragment
import com.lannetor.course.views.WebCamAccessDialog
import com.lannetor.views.dialogs.FaceNotDetectedDialog
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The gates of the quiz start: attempts, cool-down, webcam permission and face. */
class QuizRulesTest : QuizTest() {

    @After
    fun noFaces() {
        FaceDetector.detectedFaces = { emptyList() }
    }

    /** The backend knows of [attempts] attempts at the quiz, the last one at [last] (the app's clock). */
    private fun attempted(attempts: Int, last: DateTime) {
        backend.store.list("quiz_attempts").add(JsonObject().apply {
            addProperty("user_id", 1)
            addProperty("course_version_id", 1)
            addProperty("course_step_id", 103)
            addProperty("attempts", attempts)
            addProperty("last_attempt", last.withMillisOfSecond(0).toString())
        })
    }

    private fun text(meta: QuizMetaFragment, id: Int) = meta.requireView().findViewById<TextView>(id)

    @Test
    fun noAttemptsLeftBlocksTheStart() {
        attempted(2, DateTime.now())
        signIn()
        val meta = openQuizStart()
        waitFor { text(meta, R.id.quiz_meta_cool_down_text_view).isShown }
        idle(2)
        assertFalse(startButton(meta).isEnabled)
        assertEquals("0", text(meta, R.id.quiz_meta_attempts_text_view).text)
        assertTrue(text(meta, R.id.quiz_meta_cool_down_text_view).text.startsWith("You have no attempts left."))
        // A reminder is set for the end of the cool-down; it posts a notification that opens the quiz.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Retry Fire safety quiz", shadowOf(notification).contentTitle)
        assertEquals(103, shadowOf(notification.contentIntent).savedIntent.getIntExtra("stepLocation", 0))
    }

    @Test
    fun coolDownBlocksTheStartAndThenLetsItThrough() {
        // The second attempt brings a 30-minute cool-down; this one ends in a few seconds.
        signIn()
        val meta = openQuizStart { attempted(2, DateTime.now().minusSeconds(30 * 60 - 15)) }
        waitFor { text(meta, R.id.quiz_meta_cool_down_text_view).isShown }
        assertFalse(startButton(meta).isEnabled)
        waitFor(40_000) { idle(1); startButton(meta).isEnabled }
        assertFalse(meta.requireView().findViewById<View>(R.id.cooldown_layout).isShown)
    }

    @Test
    fun webcamQuizWaitsForCameraPermissionAndAFace() {
        backend.store.byId("courses", 1).addProperty("webcam_enabled", true)
        signIn()
        val meta = openQuizStart()
        waitFor { fragments().filterIsInstance<WebCamAccessDialog>().any { it.dialog?.isShowing == true } }
        assertFalse(startButton(meta).isEnabled)
        fragments().filterIsInstance<WebCamAccessDialog>().first()
            .requireView().findViewById<View>(R.id.camera_access_button).performClick()
        idle(1)
        // The permission is asked for; until the user answers, the quiz cannot start.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        assertFalse(startButton(meta).isEnabled)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { idle(1); startButton(meta).isEnabled }
        // No face in front of the camera: the quiz is covered by the face dialog.
        waitFor { idle(1); faceDialog()?.isShowing == true }
        FaceDetector.detectedFaces = { listOf(Face(Rect(10, 10, 100, 100))) }
        faceDialog()!!.requireView().findViewById<View>(R.id.face_not_detected_retry).performClick()
        idle(5)
        assertFalse(faceDialog()?.isShowing == true)
        assertTrue(startButton(meta).isEnabled)
    }

    private fun faceDialog() = fragments().filterIsInstance<FaceNotDetectedDialog>().firstOrNull()
}
