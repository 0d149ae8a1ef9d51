/*
 * Tests notifications built from data messages and the background sync of work stored while
 * offline. The sync tests fetch course 1 so that its progress is in the Room database. They then
 * delete the backend's copy, mark the local row as offline with no id, and add a quiz score. Next
 * they run or trigger SyncWorker and poll the backend store's lists and the database until both
 * agree. Room calls go through offMain, waitForSyncWork waits until the unique WorkManager work
 * has finished, and every activity built is destroyed afterwards.
 */
package com.lannetor.background

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.account.views.CertificatesListFragment
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.entities.courses.QuizScoreEntity
import com.lannetor.pushnotification.NotificationService
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.StepsRepository
import com.lannetor.testing.AppTest
import com.lannetor.workers.SyncQuizScoresWorker
import com.lannetor.workers.SyncWorker
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** G1 push notifications and G2 background sync, against the backend stand-in. */
class PushAndSyncTest : AppTest() {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Stopped, an activity no longer takes the EventBus events of the next test. */
    @After
    fun closeActivities() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun dataMessagePostsANotificationWhoseTapOpensItsScreen() {
        signIn()
        val service = Robolectric.setupService(NotificationService::class.java)
        // The message is delivered as data only, a title, a body and a uri, so the service builds
        // the notification itself.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Certificate ready", "body" to "Your certificate is ready.", "uri" to "lannetor://certificates")))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Certificate ready", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.channelId)

        // The notification's PendingIntent is unwrapped to its saved intent, which must resolve to
        // MainActivity and, once launched, lead to the certificates list.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.resolveActivity(app.packageManager).className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).also { started.add(it) }.setup().get()
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        waitFor { activity.supportFragmentManager.fragments.flatMap { all(it) }.any { it is CertificatesListFragment && it.isResumed } }
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    private fun fetchCourse() {
        var fetched = false
        // The callback only flags that the fetch has ended; its arguments are ignored.
        get<CourseRepository>().fetchRemoteData(1, 1, false) { _, _ -> fetched = true }
        waitFor { fetched }
    }

    /** The user's progress of course 1 as if made offline (no backend id, origin offline), plus a quiz score. */
    private fun storeOfflineWork(db: LannetorDb) {
        fetchCourse()
        // Removing the backend's progress record for course 1 means that any later record there
        // can only have come from the sync.
        backend.store.list("course_progresses").remove(records("course_progresses").single { it["course_id"].asInt == 1 })
        offMain { storeScore(db) }
    }

    private fun storeScore(db: LannetorDb) {
        val now = DateTime.now()
        val progress = db.coursesProgressDao().getCourseProgressEntity(1, 1)!!
        // Clearing progressId and setting origin to offline makes the stored progress look like
        // work done offline, which is what the sync sends.
        db.coursesProgressDao().insertOrReplace(progress.copy(progressId = null, origin = "offline"))
        // A quiz score is stored alongside it, so the sync has both progress and scores to send.
        db.quizScoreDao().insertOrReplace(listOf(QuizScoreEntity(7, now.minusMinutes(5), now, 1, true, "80")))
    }

    /** WorkManager outlives the test's app: a sync still running at the end would hold up the next test's. */
    private fun waitForSyncWork() = listOf(SyncWorker::class.java, SyncQuizScoresWorker::class.java).forEach { worker ->
        waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.name).get().all { it.state.isFinished } }
    }

    private fun records(list: String) = backend.store.list(list).map { it as JsonObject }

    @Test
    fun syncSendsStoredProgressAndScores() {
        signIn()
        val db = get<LannetorDb>()
        storeOfflineWork(db)

        SyncWorker.run()

        // 20_000 gives the run through WorkManager longer than the plain waits, until both backend
        // lists show the sent work.
        waitFor(20_000) { records("course_progresses").any { it["course_id"].asInt == 1 } && records("quiz_scores").isNotEmpty() }
        // The local row turning to online shows that the sync recorded its success.
        waitFor { offMain { db.coursesProgressDao().getCourseProgressEntity(1, 1) }?.origin == "online" }
        assertEquals(1, records("quiz_scores").single()["user_id"].asInt)
        // Sent scores are removed from the local table, so an empty result marks the end of the
        // sync.
        waitFor { offMain { db.quizScoreDao().getAllQuizResults() }.isEmpty() }
    }

    @Test
    fun failedSyncAsksToTryAgain() {
        signIn()
        // The activity is started first so that it is running to take the failure event and show
        // the dialog.
        Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup()
        storeOfflineWork(get())
        // With maintenance on, the backend refuses the sync, so SyncWorker fails and posts
        // SyncFailedEvent.
        backend.store.maintenance = true

        SyncWorker.run()

        waitFor(20_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.sync_notification_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        backend.store.maintenance = false
        // The positive button runs the sync again now that maintenance is off; exactly one record
        // for user 1 shows the retry did not send the progress twice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(20_000) { records("course_progresses").count { it["course_id"].asInt == 1 && it["user_id"].asInt == 1 } == 1 && records("quiz_scores").isNotEmpty() }
        waitForSyncWork()
    }

    @Test
    fun progressKeptOfflineIsSentOnTheNextResume() {
        signIn()
        val db = get<LannetorDb>()
        fetchCourse()
        // The fetched progress has a backend id, so it is not offline work before the step is
        // taken.
        assertNotNull(offMain { db.coursesProgressDao().getCourseProgressEntity(1, 1) }!!.progressId)
        backend.store.maintenance = true
        var taken: Boolean? = null
        // Completes the step at index 1 of lesson 0 while maintenance is on; the callback's false
        // shows the backend did not take it.
        get<StepsRepository>().getLessonSteps(StepLocation(1, 0, 0)) { steps ->
            get<ProgressesRepository>().completeStep(1, steps[1].step) { taken = it }
        }
        waitFor { taken == false }
        backend.store.maintenance = false

        // Resumed, MainActivity finds the failed sync recorded and runs it: no test code starts it.
        Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup()
        waitFor(20_000) {
            // The backend's progress must show that step completed, sent by the sync that
            // MainActivity started on resume.
            records("course_progresses").single { it["course_id"].asInt == 1 }
                .getAsJsonArray("lessons")[0].asJsonObject.getAsJsonArray("steps")[1].asJsonObject["completed"].asBoolean
        }
        waitForSyncWork()
        // Fetching again reads the backend's answer back into the database, where the step must
        // still be completed.
        fetchCourse()
        assertTrue(offMain { db.stepsProgressDao().getStepProgress(1, 1, 0, 1) }!!.completed)
    }
}
