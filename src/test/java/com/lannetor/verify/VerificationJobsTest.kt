package com.lannetor.verify

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import com.lannetor.utils.preferences.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Identity verification as the user reaches it from personal information's ID card. */
@Config(qualifiers = "w411dp-h1600dp")
class VerificationJobsTest : AppTest() {

    private lateinit var activity: MainActivity

    @Before
    fun cameraAllowedAndAFaceInView() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        FaceDetector.detectedFaces = { listOf(Face(Rect(200, 120, 440, 360))) }
    }

    @After
    fun noFaces() {
        FaceDetector.detectedFaces = { emptyList() }
    }

    private fun records() = backend.store.list("personal_verifications").map { it as JsonObject }

    private fun shown(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun text(value: String): TextView? {
        fun find(view: View): TextView? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == value) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    private fun tap(value: String) {
        waitFor { text(value) != null }
        var view: View = text(value)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        idle()
    }

    private fun openPersonalInformation() {
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tab(R.id.you_navigation_graph)
        tap(activity.getString(R.string.you_basic_choices_personal_information_title))
        tap(activity.getString(R.string.government_id_verify))
    }

    /** Takes the photo of the step on screen and confirms it. */
    private fun photograph() {
        idle(3) // the camera's frames, and the face detector's two-second check on the selfie
        waitFor { shown(R.id.take_photo_button)?.isEnabled == true }
        shown(R.id.take_photo_button)!!.performClick()
        waitFor { shown(R.id.retake_button) != null }
        shown(R.id.continue_button)!!.performClick()
        idle()
    }

    private fun throughTheFlow(document: Int) {
        waitFor { shown(R.id.start_now_button) != null }
        shown(R.id.start_now_button)!!.performClick()
        idle()
        (shown(document) as RadioButton).isChecked = true
        shown(R.id.continue_button)!!.performClick()
        idle()
        photograph()
        if (document != R.id.document_passport) photograph()
        waitFor { shown(R.id.continue_button) != null && shown(R.id.take_photo_button) == null }
        shown(R.id.continue_button)!!.performClick() // selfie intro
        idle()
        photograph()
    }

    @Test
    fun idCardAndSelfieAreSubmittedAndTheStatusShown() {
        openPersonalInformation()
        throughTheFlow(R.id.document_id_card)

        waitFor(15_000) { shown(R.id.done_button)?.isEnabled == true }
        assertTrue(activity.getString(R.string.verify_submitted_title) in activity.visibleTexts())
        val record = records().single()
        assertEquals("pending", record["status"].asString)
        assertEquals("id_card", record["document_type"].asString)
        assertEquals("US", record["issuing_country"].asString)
        assertTrue(record["id_back_bytes"].asInt > 0 && record["user_image_bytes"].asInt > 0)
        assertTrue("the captures are deleted", app.filesDir.resolve("pii_captures").listFiles()!!.isEmpty())

        // Done returns to personal information, whose ID card shows the status.
        shown(R.id.done_button)!!.performClick()
        waitFor { text("pending") != null }
        assertTrue(text(activity.getString(R.string.government_id_verify)) != null)

        // Once approved, the home feed's refresh stores the new status, which personal information shows.
        record.addProperty("status", "approved")
        tab(R.id.home_navigation_graph)
        waitFor { get<PreferencesManager>().getPersonalVerification()?.data?.status == "approved" }
        tab(R.id.you_navigation_graph)
        waitFor { text("approved") != null }
    }

    @Test
    fun rejectedSubmissionShowsNoSuccessAndStoresNothing() {
        val earlier = JsonObject().apply {
            addProperty("id", 1); addProperty("user_id", 1); addProperty("status", "pending")
            addProperty("document_type", "passport"); addProperty("issuing_country", "NO")
            addProperty("created_at", "2024-05-01T08:00:00.000Z")
        }
        backend.store.list("personal_verifications").add(earlier)
        openPersonalInformation()
        throughTheFlow(R.id.document_passport)

        val message = activity.findViewById<TextView>(R.id.unavailable_message)
        waitFor(15_000) { message.text == "Your identity verification is already pending." }
        assertFalse(shown(R.id.done_button)!!.isEnabled)
        assertNull(shown(R.id.progress))
        assertFalse(activity.getString(R.string.verify_submitted_title) in activity.visibleTexts())
        assertEquals(1, records().size)
        assertEquals("passport", get<PreferencesManager>().getPersonalVerification()!!.data.document_type)
    }
}
