/*
 * Drives identity verification end to end on a tall Robolectric screen: signed in, the test opens
 * the You tab, personal information and the government ID entry, then steps through document
 * choice, one or two document photos and a selfie. Each step waits on views rather than on fixed
 * delays, and view() treats a hidden view as missing, so a click happens only once its button is
 * on screen. Camera permission and one detected face are set before each test, and the face list
 * is emptied after it. Results are checked on screen, in the backend's personal_verifications
 * records and in the verification stored by PreferencesManager.
 */
package com.lannetor.verify

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.lannetor.R
import com.lannetor.testing.MainScreenTest
import com.lannetor.utils.preferences.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Identity verification as the user reaches it from personal information's ID card. */
@Config(qualifiers = "w411dp-h1600dp")
class VerificationJobsTest : MainScreenTest() {

    @Before
    fun cameraAllowedAndAFaceInView() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Every frame yields exactly one face for the selfie step's detection; the After hook
        // below swaps in an empty list.
        FaceDetector.detectedFaces = { listOf(Face(Rect(200, 120, 440, 360))) }
    }

    @After
    fun noFaces() {
        FaceDetector.detectedFaces = { emptyList() }
    }

    private fun records() = backend.store.list("personal_verifications").map { it as JsonObject }

    /**
     * Gives null both when the id is not in the current layout and when the view is hidden, so the
     * waits below can also test that a step's button has gone.
     */
    private fun view(id: Int): View? = activity.findViewById<View>(id)?.takeIf { it.isShown }

    private fun click(id: Int) {
        view(id)!!.performClick()
        idle()
    }

    private fun openIdCard() {
        openMain()
        tab(R.id.you_navigation_graph)
        clickText(activity.getString(R.string.you_basic_choices_personal_information_title))
        clickText(activity.getString(R.string.government_id_verify))
    }

    /** Takes the photo of the step on screen and confirms it. */
    private fun photograph() {
        idle(3) // the camera's frames, and the face detector's two-second check on the selfie
        waitFor { view(R.id.take_photo_button)?.isEnabled == true }
        click(R.id.take_photo_button)
        waitFor { view(R.id.retake_button) != null }
        click(R.id.continue_button)
    }

    private fun verify(document: Int) {
        waitFor { view(R.id.start_now_button) != null }
        click(R.id.start_now_button)
        (view(document) as RadioButton).isChecked = true
        click(R.id.continue_button)
        photograph()
        // A passport has one photographed side; an ID card gets a second photo, its back, which
        // the first test checks as id_back_bytes.
        if (document != R.id.document_passport) photograph()
        // The selfie intro is recognised as a continue button shown with no take-photo button.
        waitFor { view(R.id.continue_button) != null && view(R.id.take_photo_button) == null }
        click(R.id.continue_button) // selfie intro
        photograph()
    }

    @Test
    fun idCardAndSelfieAreSubmittedAndTheStatusShown() {
        openIdCard()
        verify(R.id.document_id_card)

        // This wait is given 15_000 rather than the default; Done becomes enabled here after a
        // successful submission, while in the rejected case below it stays disabled.
        waitFor(15_000) { view(R.id.done_button)?.isEnabled == true }
        assertTrue(activity.getString(R.string.verify_submitted_title) in texts())
        val record = records().single()
        assertEquals("pending", record["status"].asString)
        assertEquals("id_card", record["document_type"].asString)
        assertEquals("US", record["issuing_country"].asString)
        // Both the ID card's back and the selfie must reach the backend with content; a passport
        // flow would have no back.
        assertTrue(record["id_back_bytes"].asInt > 0 && record["user_image_bytes"].asInt > 0)
        // pii_captures must exist and hold no files once submission ends, since a missing folder
        // makes listFiles() give null and the !! fails.
        assertTrue("the captures are deleted", app.filesDir.resolve("pii_captures").listFiles()!!.isEmpty())

        // Done returns to personal information, whose ID card shows the status.
        click(R.id.done_button)
        waitForTexts("pending", activity.getString(R.string.government_id))

        // Once approved, the home feed's refresh stores the new status, which personal information shows.
        record.addProperty("status", "approved")
        tab(R.id.home_navigation_graph)
        waitFor { get<PreferencesManager>().getPersonalVerification()?.data?.status == "approved" }
        tab(R.id.you_navigation_graph)
        waitForTexts("approved")
    }

    @Test
    fun rejectedSubmissionShowsNoSuccessAndStoresNothing() {
        // A pending verification for user 1 is stored before sign-in, so the new submission is
        // answered with the already-pending message.
        val earlier = JsonObject().apply {
            addProperty("id", 1); addProperty("user_id", 1); addProperty("status", "pending")
            addProperty("document_type", "passport"); addProperty("issuing_country", "NO")
            addProperty("created_at", "2024-05-01T08:00:00.000Z")
        }
        backend.store.list("personal_verifications").add(earlier)
        openIdCard()
        verify(R.id.document_passport)

        val message = activity.findViewById<TextView>(R.id.unavailable_message)
        waitFor(15_000) { message.text == "Your identity verification is already pending." }
        assertTrue(message.isShown)
        assertFalse(view(R.id.done_button)!!.isEnabled)
        assertNull(view(R.id.progress))
        assertFalse(activity.getString(R.string.verify_submitted_title) in texts())
        // Still one record: the rejected submission added none, and the stored verification keeps
        // the earlier record's passport type.
        assertEquals(1, records().size)
        assertEquals("passport", get<PreferencesManager>().getPersonalVerification()!!.data.document_type)
    }
}
