/*
 * Drives each account job through the You tab of a signed-in MainActivity, then checks the result
 * where it is stored. Sign-out and deletion are checked in SessionHolder, the name, email,
 * password and deletion in the backend store's users record, and the app settings in
 * PreferencesManager. The AccountTest helpers find rows by their shown text, so changing a string
 * resource changes what a tap looks for.
 */
package com.lannetor.account

import com.lannetor.R
import com.lannetor.data.models.SessionHolder
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.testing.visibleTexts
import com.lannetor.utils.preferences.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each account job as a person does it from the You tab, against the backend stand-in. */
@Config(qualifiers = "w360dp-h2000dp")
class AccountJobsTest : AccountTest() {

    @Test
    fun signOutClearsTheSessionAndReturnsToLogin() {
        openYou()
        tap(R.string.toolbar_you_menu_sign_out)
        confirmDialog()
        // peekNextStartedActivity leaves the intent queued, so waitFor can poll it repeatedly
        // until LoginActivity has been started.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertNull(get<SessionHolder>().getSession())
    }

    @Test
    fun certificatesListsTheUsersCompletions() {
        openYou()
        tap(R.string.your_learning_choices_certificates_title)
        waitFor { screenShows("Fire Safety on Board") && screenShows("Ballast Water Management") }
        // The completion still waiting for payment shows that action instead of its certificate.
        assertTrue(screenShows(string(R.string.course_complete_title_payment_needed)))
        // Of the two listed completions only one can be shared, so the share label appears exactly
        // once.
        assertEquals(1, activity.visibleTexts().count { it == string(R.string.certificate_share) })
    }

    @Test
    fun editNameIsStoredAndShown() {
        openYou()
        tap(R.string.you_basic_choices_personal_information_title)
        // The row to tap reads the user's current full name, so this depends on the signed-in user
        // being stored as Sam Sailor.
        tap("Sam Sailor")
        type(R.id.first_name_edit_text, "Samuel")
        done()
        waitFor { screenShows("Samuel Sailor") }
        // The backend keeps first_name as its own field, so the check reads that field rather than
        // the combined name shown on screen.
        assertEquals("Samuel", backendUser()!!.get("first_name").asString)
    }

    @Test
    fun editEmailIsStored() {
        openYou()
        tap(R.string.you_basic_choices_personal_information_title)
        tap(USER_EMAIL)
        type(R.id.email_edit_text, "sam@example.com")
        // The change is sent together with the current password; AccountRulesTest shows a wrong
        // one being refused.
        type(R.id.current_password_edit_text, USER_PASSWORD)
        done()
        // The typed address shows at once in its field: wait for the backend instead.
        waitFor { backendUser("sam@example.com") != null }
    }

    @Test
    fun changePasswordIsStored() {
        openYou()
        tap(R.string.you_basic_choices_personal_information_title)
        tap(R.string.fragment_you_password)
        type(R.id.old_password_edit_text, USER_PASSWORD)
        type(R.id.new_password_edit_text, "anchor4321")
        done()
        // The saved_changes toast appears only once the request has ended, so the backend record
        // is read after it.
        waitFor { lastToast() == string(R.string.saved_changes) }
        assertEquals("anchor4321", backendUser()!!.get("password").asString)
    }

    @Test
    fun deleteAccountAfterSigningInAgain() {
        openYou()
        tap(R.string.you_basic_choices_personal_information_title)
        tap(R.string.delete_account)
        // Deletion asks for the user's own email and password again; AccountRulesTest shows
        // another account's credentials being refused.
        type(R.id.email_edit_text, USER_EMAIL)
        type(R.id.password_edit_text, USER_PASSWORD)
        click(R.id.delete_button)
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertNull(backendUser())
        assertNull(get<SessionHolder>().getSession())
    }

    @Test
    fun appSettingsStoreCellularChoiceAndVideoQuality() {
        openYou()
        tap(R.string.you_basic_choices_app_settings_title)
        tap(R.string.stream_via_cellular_data_title)
        // The cellular choice is stored as soon as its row is tapped, with no done step in
        // between.
        assertFalse(get<PreferencesManager>().getAppSettings()!!.cellularDataStream)
        tap(R.string.fragment_video_payback_quality_label)
        tap(R.string.low_video_quality_title)
        // Video quality is stored as the chosen option's shown title, so the expected value comes
        // from the same string resource.
        assertEquals(string(R.string.low_video_quality_title), get<PreferencesManager>().getAppSettings()!!.videoPlaybackQuality)
    }
}
