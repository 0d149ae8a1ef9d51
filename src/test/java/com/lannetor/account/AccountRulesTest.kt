/*
 * Checks that the account forms refuse bad input before anything reaches the backend, and that the
 * backend's refusals reach the screen. An invalid edit form hides the done action and shows a
 * pending action instead, and tapping pending explains the mistake in a toast. After each refusal
 * the backend's users record is read to prove it was left unchanged. Deletion is tried with valid
 * credentials for a different account. The certificates list is checked with one completion whose
 * certificate is withheld until payment.
 */
package com.lannetor.account

import android.content.Intent
import android.widget.TextView
import com.lannetor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checks the account jobs rest on: form mistakes, the deletion check and certificate gating. */
@Config(qualifiers = "w360dp-h2000dp")
class AccountRulesTest : AccountTest() {

    private fun openPersonalInformation() {
        openYou()
        tap(R.string.you_basic_choices_personal_information_title)
    }

    @Test
    fun editNameRefusesAnEmptyFirstName() {
        openPersonalInformation()
        tap("Sam Sailor")
        type(R.id.first_name_edit_text, "")
        assertFalse(menuItem(R.id.action_done).isVisible)
        // Tapping pending is how a person learns why done is hidden; the toast names the missing
        // first name.
        pending()
        assertEquals(string(R.string.first_name_required), lastToast())
        assertEquals("Sam", backendUser()!!.get("first_name").asString)
    }

    @Test
    fun editEmailWithAWrongPasswordShowsItUnderThePassword() {
        openPersonalInformation()
        tap(USER_EMAIL)
        type(R.id.email_edit_text, "sam@example.com")
        type(R.id.current_password_edit_text, "wrong-password")
        done()
        val error = activity.findViewById<TextView>(R.id.password_error)
        waitFor { error.isShown }
        // The backend's refusal shows in the password_error view under the password field rather
        // than as a toast, and the new email is never stored.
        assertEquals("Current password is invalid.", error.text.toString())
        assertNull(backendUser("sam@example.com"))
    }

    @Test
    fun changePasswordRefusesAShortNewPassword() {
        openPersonalInformation()
        tap(R.string.fragment_you_password)
        type(R.id.old_password_edit_text, USER_PASSWORD)
        // Five characters are refused by the form itself, before any request; the toast names the
        // length rule.
        type(R.id.new_password_edit_text, "abc12")
        assertFalse(menuItem(R.id.action_done).isVisible)
        pending()
        assertEquals(string(R.string.fragment_password_length_label), lastToast())
        assertEquals(USER_PASSWORD, backendUser()!!.get("password").asString)
    }

    @Test
    fun deletionRefusesASignInToAnotherAccount() {
        openPersonalInformation()
        tap(R.string.delete_account)
        type(R.id.email_edit_text, "officer@fleetco.example")
        type(R.id.password_edit_text, "fleet1234")
        click(R.id.delete_button)
        // The credentials are valid but belong to another account, so both users must still exist
        // afterwards.
        waitFor { lastToast() == string(R.string.delete_account_sign_in_required) }
        assertNotNull(backendUser())
        assertNotNull(backendUser("officer@fleetco.example"))
    }

    @Test
    fun certificateIsWithheldWhileAnActionIsRequired() {
        openYou()
        tap(R.string.your_learning_choices_certificates_title)
        tap("Ballast Water Management")
        // Tapping a withheld certificate only shows the payment explanation as a toast; no
        // activity is started to open it.
        assertEquals(string(R.string.course_complete_description_payment_needed), lastToast())
        assertNull(shadowOf(app).nextStartedActivity)

        tap(R.string.certificate_share)
        // Sharing starts a chooser, and the intent it wraps carries the certificate's link as
        // EXTRA_TEXT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://media.example/certificates/fire-safety-1.pdf", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(screenShows(string(R.string.course_complete_title_payment_needed)))
    }
}
