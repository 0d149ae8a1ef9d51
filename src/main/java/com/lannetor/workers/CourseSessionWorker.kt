/*
 * Uploads locally stored course sessions to the server as a background job and stamps each session
 * with a device location. doWork reads the stored sessions, groups them by user and picks a
 * location source: the coordinates cached in preferences if they were saved today, or otherwise a
 * blocking call to a geolocation endpoint. Both paths end in prepareDataToSubmit, which builds one
 * request body per user and passes it to submitCourseSession. Sessions are deleted locally only
 * after the server accepts that user's upload, so rejected ones stay for a later run.
 */
package com.lannetor.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result as FuelResult
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.dto.courses.CourseSessionBodyDto
import com.lannetor.data.models.entities.courses.CourseSessionEntity
import com.lannetor.data.models.entities.offline.WorkerStatusEntity
import com.lannetor.data.models.extensions.courseSessionsGroupedByUserId
import com.lannetor.data.models.extensions.toCourseSessionBodyDto
import com.lannetor.extensions.prettyDayMonthYear
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.Workers
import com.lannetor.utils.preferences.PreferencesManager

import org.joda.time.DateTime
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

class CourseSessionWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {

    /**
     * Resolved lazily through Koin and used to record the outcome of each per-user upload.
     */
    private val workStatusRepository by inject<WorkStatusRepository>()

    /**
     * Reports success in every case, even when there are no sessions or an upload is rejected,
     * because unsent sessions simply remain in the database.
     */
    override fun doWork(): Result {
        val db: LannetorDb by inject()
        val webservice: Webservice by inject()
        val preferencesManager: PreferencesManager by inject()
        val courseSessions = db.courseSessionDao().getAllSessions()

        if (courseSessions.isNotEmpty()) {
            val groupedCourseSessions = courseSessions.courseSessionsGroupedByUserId()

            // The cached location is reused while it was fetched today
            if (isSavedDateEqualsToTodayDate(preferencesManager)) {
                // The cached value is stored as "lat,lng", so index 0 is latitude and index 1 is
                // longitude; for example "48.1,11.5" gives 48.1 and 11.5. With nothing cached,
                // both fall back to 0.0.
                val lat = preferencesManager.getGeoLocation()?.split(",")?.get(0) ?: "0.0"
                val lng = preferencesManager.getGeoLocation()?.split(",")?.get(1) ?: "0.0"
               prepareDataToSubmit(
                   groupedCourseSessions = groupedCourseSessions,
                   lat = lat.toDouble(),
                   lng = lng.toDouble(),
                   webservice = webservice,
                   db = db
               )

            } else {
                callGeoLocationApi(groupedCourseSessions,webservice,db,preferencesManager)
            }
        }

        return Result.success()
    }

    private fun callGeoLocationApi(
        groupedCourseSessions: Map<Int, List<CourseSessionEntity>>,
        webservice: Webservice,
        db: LannetorDb,
        preferencesManager: PreferencesManager
    ) {
        // response() runs the request synchronously on the worker thread, and third takes the
        // Result out of the request, response and result triple.
        Fuel.post("https://www.googleapis.com/geolocation/v1/geolocate?key=dummy")
            .apply { println(this) }
            .response().third.let { result ->
                when (result) {
                    is FuelResult.Success -> {
                        // The body is read as JSON with a location object that holds numeric lat
                        // and lng fields.
                        val data = result.get()
                        val obj =
                            JSONObject(String(data)).getJSONObject("location")
                        val lat = obj.getDouble("lat")
                        val lng = obj.getDouble("lng")
                        val todaysDate = DateTime.now()
                        val dateString = todaysDate.prettyDayMonthYear()
                        // Saving today's date together with the coordinates lets later runs on the
                        // same day skip this network call.
                        preferencesManager.saveLastSyncGeoLocationApiDate(dateString)
                        preferencesManager.saveGeoLocation("$lat,$lng")
                        prepareDataToSubmit(
                            groupedCourseSessions = groupedCourseSessions,
                            lat = lat,
                            lng = lng,
                            webservice = webservice,
                            db = db
                        )
                    }

                    is FuelResult.Failure -> {
                        // A failed lookup caches nothing, so the next run asks again, while this
                        // run submits with coordinates 0.0 and 0.0.
                        prepareDataToSubmit(
                            groupedCourseSessions = groupedCourseSessions,
                            lat = 0.0,
                            lng = 0.0,
                            webservice = webservice,
                            db = db
                        )
                    }
                }
            }


    }

    /**
     * Each user's sessions become one request body, and every session in it gets the same lat and
     * lng, which overwrites any values it held before.
     */
    private fun prepareDataToSubmit(
        groupedCourseSessions: Map<Int, List<CourseSessionEntity>>,
        lat: Double,
        lng: Double,
        webservice: Webservice,
        db: LannetorDb
    ) {
        groupedCourseSessions.forEach { (userId, courseSession) ->
            courseSession.toCourseSessionBodyDto().apply {
                courseSessions.forEach { session ->
                    session.latitude = lat
                    session.longitude = lng
                }
                // Users are submitted one at a time, so a rejected upload for one user still lets
                // the others be sent.
                submitCourseSession(webservice, this, db, userId)
            }
        }
    }


    private fun submitCourseSession(
        webservice: Webservice,
        courseSessionBodyDto: CourseSessionBodyDto,
        db: LannetorDb,
        userId: Int
    ) {
        // Returns true when the server accepts the batch, and the status row stores that flag
        // under the worker's name with an empty message.
        val result = webservice.createCourseSession(courseSessionBodyDto, userId)
        val status = WorkerStatusEntity(Workers.CourseSessionWorker.name, result, "", null)
        workStatusRepository.createOrUpdateWorkerStatus(status)
        if (result) {
            // Local rows for this user are removed only after the server accepts them, so a
            // rejected batch is sent again on the next run.
            db.courseSessionDao().delete(userId)
            Result.success()
        } else {
            Result.failure()
        }
    }


    /**
     * Compares formatted day-month-year strings, so the cached location stays valid for the rest
     * of the calendar day it was saved on, not for 24 hours.
     */
    private fun isSavedDateEqualsToTodayDate(preferencesManager: PreferencesManager) =
        (DateTime.now().prettyDayMonthYear() == preferencesManager.getLastSyncGeoLocationApiDate().orEmpty())
}
