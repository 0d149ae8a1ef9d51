/*
 * Drives LoginActivity under Robolectric through each way of signing in (e-mail and password, a
 * Google account from AccountManager, a Yahoo OpenID response, a single sign-on page), plus
 * password reset, account creation and switching servers. Helpers launch the activity, type into
 * and click views by id, and idle after each action; screen() reads the current destination of the
 * login navigation host. Success is checked as the next started activity plus a session token
 * equal to the one the backend store holds for that user. Yahoo's token endpoint is replaced
 * through a Koin override, and the single sign-on page's script is replayed by calling its
 * JavaScript bridge through reflection.
 */
package com.lannetor.onboarding

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.data.models.SessionHolder
import com.lannetor.network.ApiUrls
import com.lannetor.onboarding.login.SSOLoginFragment
import com.lannetor.onboarding.login.YahooHelper
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.onboarding.views.OnboardingActivity
import com.lannetor.testing.AppTest
import com.lannetor.utils.preferences.PreferencesManager
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The sign-in jobs, from LoginActivity as the launcher or a link opens it. */
class SignInJobsTest : AppTest() {

    private fun openLogin(link: Uri? = null): LoginActivity {
        // With no link, setData(null) leaves the intent without data.
        val intent = Intent(app, LoginActivity::class.java).setData(link)
        // The idle lets launch work finish before the activity is returned.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Intro, then "Get started"; with [email] also on to the e-mail log-in. */
    private fun openGetStarted(email: Boolean = false) = openLogin().apply {
        click(R.id.intro_get_started)
        if (email) click(R.id.fragment_get_started_continue)
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle()
    }

    /**
     * The navigation host's child manager names its current destination as the primary navigation
     * fragment; each !! fails if it is absent.
     */
    private fun LoginActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.login_navigation_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    private fun waitForStarted(activity: Class<*>) {
        // peek leaves the intent queued; nextStartedActivity then takes it and checks its class.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(activity.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Null for no session, no token or an empty token, so assertNull covers every signed-out form.
     */
    private fun sessionToken() = get<SessionHolder>().getSession()?.token?.value?.takeIf { it.isNotEmpty() }

    /**
     * The token the backend store issued to the user with that e-mail.
     */
    private fun backendToken(email: String) = backend.store.tokenFor(backend.store.find("users", "email", email))

    @Test
    fun emailLoginOpensMainAndAWrongPasswordIsRefused() {
        val screen = openGetStarted(email = true)
        screen.type(R.id.login_email, USER_EMAIL)
        screen.type(R.id.login_password, "wrong-password")
        screen.click(R.id.login_button)
        waitForToast("Invalid email or password.")
        assertNull(sessionToken())

        screen.type(R.id.login_password, USER_PASSWORD)
        // Typing the right password re-enables the button after the refused attempt.
        assertTrue(screen.findViewById<View>(R.id.login_button).isEnabled)
        screen.click(R.id.login_button)
        waitForStarted(MainActivity::class.java)
        assertEquals(backendToken(USER_EMAIL), sessionToken())
    }

    @Test
    fun googleAccountSignsInAndAnotherAccountTypeIsRefused() {
        val accounts = get<AccountManager>()
        val google = Account(USER_EMAIL, "com.google")
        shadowOf(accounts).addAccount(google)
        // Stores a token for this account under the scope string, so an auth-token request with
        // the same account and scopes is answered without a network.
        accounts.setAuthToken(google, GOOGLE_SCOPES, "google-token")
        val screen = openGetStarted()

        fun pick(type: String) {
            assertTrue(screen.findViewById<View>(R.id.continue_with_google).isShown)
            screen.click(R.id.continue_with_google)
            // The account picker is started for a result from the login activity; its intent is
            // taken from the activity's shadow.
            val picker = shadowOf(screen).nextStartedActivityForResult.intent
            shadowOf(app).nextStartedActivity // the picker itself, which only a device shows
            val picked = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, USER_EMAIL).putExtra(AccountManager.KEY_ACCOUNT_TYPE, type)
            // Delivers the pick as if the user chose it, with the account type under test.
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked)
        }
        pick("com.example")
        // An account whose type is not com.google is refused with a toast naming it.
        waitForToast("$USER_EMAIL is not a Google account!")

        pick("com.google")
        waitForStarted(MainActivity::class.java)
        assertEquals(backendToken(USER_EMAIL), sessionToken())
    }

    @Test
    fun yahooAuthorizationResponseSignsIn() {
        // override = true lets this single replace any earlier AuthorizationService definition, so
        // the app's code exchange is answered by YahooTokenStandIn.
        loadKoinModules(module(override = true) { single<AuthorizationService> { YahooTokenStandIn(get()) } })
        // YahooHelper, an object, keeps the Koin scope of the first test that used it: hand it this one's preferences.
        val preferences = YahooHelper::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }.get(null)
        // Writes the cached value inside the property's lazy delegate, so later reads of that
        // property return this test's PreferencesManager.
        preferences.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(preferences, get<PreferencesManager>())
        val screen = openGetStarted()
        val yahoo = AuthorizationServiceConfiguration(Uri.parse("https://yahoo.example/auth"), Uri.parse("https://yahoo.example/token"))
        // The request uses the app's Yahoo redirect URL; its generated state is copied into the
        // response on the next line.
        val request = AuthorizationRequest.Builder(yahoo, "dummy", "code", Uri.parse(get<ApiUrls>().getYahooRedirectUrl())).build()
        // What the redirect brings back to the app after the user signed in at Yahoo.
        val redirect = AuthorizationResponse.Builder(request).setAuthorizationCode("yahoo-code").setState(request.state).build().toIntent()
        // Hands the redirect straight to the shown login fragment, as the return from the browser
        // would.
        screen.screen().onActivityResult(1, Activity.RESULT_OK, redirect)
        waitForStarted(MainActivity::class.java)
        assertEquals(backendToken(USER_EMAIL), sessionToken())
    }

    @Test
    fun ssoLinkSignsInThroughTheBackendPageAndAnUnknownIdpIsRefused() {
        val screen = openLogin(Uri.parse("${backend.baseUrl()}/sso/acme"))
        // The link opens one child sheet, which holds the WebView.
        val sheet = screen.screen().childFragmentManager.fragments.single()
        val webView = sheet.requireView().findViewById<WebView>(R.id.webview)
        assertEquals("${backend.baseUrl()}/sso/acme", shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView runs no script: hand the page's token to the bridge as its script does.
        val token = Regex("sendDataToNative\\(\"(\\w+)\"\\)").find(URL(shadowOf(webView).lastLoadedUrl).readText())!!.groupValues[1]
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInterface")
        // The bridge method is not public to this test, so it is reached through reflection.
        val send = bridge.javaClass.getDeclaredMethod("sendDataToNative", String::class.java).apply { isAccessible = true }

        // The bridge takes no token from a page of another origin.
        webView.loadUrl("https://elsewhere.example/sso/acme")
        send.invoke(bridge, token)
        idle(1)
        // A token sent while the WebView shows another origin starts nothing.
        assertNull(shadowOf(app).peekNextStartedActivity())

        webView.loadUrl("${backend.baseUrl()}/sso/acme")
        send.invoke(bridge, token)
        waitForStarted(MainActivity::class.java)
        // Sent again from the backend's own page, the same token signs the user in.
        assertEquals(backendToken(USER_EMAIL), sessionToken())

        // commitNow removes the sheet at once, so the single sign-on e-mail field can be typed
        // into.
        sheet.parentFragmentManager.beginTransaction().remove(sheet).commitNow()
        screen.type(R.id.sso_email, "someone@nowhere.example")
        screen.click(R.id.sso_continue)
        waitForToast("No single sign-on is set up for this email.")
    }

    @Test
    fun forcedIdpLoginGoesToSso() {
        val screen = openGetStarted(email = true)
        screen.type(R.id.login_email, "officer@fleetco.example")
        screen.type(R.id.login_password, "fleet1234")
        screen.click(R.id.login_button)
        waitFor { screen.screen() is SSOLoginFragment }
        // The forced-IdP user is moved to single sign-on with the IdP name passed as an argument.
        assertEquals("fleetco", screen.screen().requireArguments().getString("idp"))
    }

    @Test
    fun forgotPasswordSendsTheResetAndAnUnknownEmailIsRefused() {
        val screen = openGetStarted(email = true).apply { click(R.id.login_forgot_password) }
        screen.type(R.id.email_input_field, "nobody@example.com")
        screen.click(R.id.reset_button)
        // The backend's error text for an unknown address is shown as is.
        waitForToast("Not Found")

        screen.type(R.id.email_input_field, USER_EMAIL)
        screen.click(R.id.reset_button)
        waitForToast(app.getString(R.string.fragment_forgot_password_success_rationale))
        // Exactly one reset must be recorded, and it must be for the known address.
        assertEquals(USER_EMAIL, backend.store.list("password_resets").single().asJsonObject["email"].asString)
    }

    @Test
    fun createAccountNeedsAnEmailAndStartsOnboarding() {
        val screen = openGetStarted(email = true).apply { click(R.id.login_create_account) }
        screen.type(R.id.create_account_first_name, "Nina")
        screen.type(R.id.create_account_last_name, "Navigator")
        screen.type(R.id.create_account_password, "compass1")
        // The button stays disabled while the e-mail is empty, even with the other fields filled.
        assertFalse(screen.findViewById<View>(R.id.create_account_button).isEnabled)

        screen.type(R.id.create_account_email, "nina@example.com")
        assertTrue(screen.findViewById<View>(R.id.create_account_button).isEnabled)
        screen.click(R.id.create_account_button)
        // A new account goes to onboarding, not to MainActivity.
        waitForStarted(OnboardingActivity::class.java)
        assertEquals(backendToken("nina@example.com"), sessionToken())
    }

    @Test
    fun switchServerStoresTheChoiceAndRestartsAndCancelKeepsIt() {
        val screen = openGetStarted(email = true)
        // Each call long-presses the title again and returns the newest dialog.
        fun dialog(): AlertDialog {
            screen.findViewById<View>(R.id.login_title).performLongClick()
            idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        // The positive button stores staging and starts nothing.
        assertEquals(ApiUrls.ServerType.STAGING, get<PreferencesManager>().getCurrentServerType())
        assertNull(shadowOf(app).peekNextStartedActivity())

        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle(1)
        // The neutral button stores production and then starts the restart activity.
        assertEquals(ApiUrls.ServerType.PRODUCTION, get<PreferencesManager>().getCurrentServerType())
        // The rebirth activity is only started, never run: it would end the process.
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Stands in for Yahoo's token endpoint: answers the code exchange with tokens for the user. */
    private class YahooTokenStandIn(context: Context) : AuthorizationService(context) {
        override fun performTokenRequest(request: TokenRequest, auth: ClientAuthentication, callback: TokenResponseCallback) {
            // The claims part is the user's e-mail as JSON in URL-safe Base64 with no padding and
            // no line breaks.
            val claims = Base64.encodeToString("{\"email\":\"$USER_EMAIL\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val idToken = "eyJhbGciOiJub25lIn0.$claims.signature"
            // Answers at once with a token response and a null exception, as a successful exchange
            // would.
            callback.onTokenRequestCompleted(
                TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("yahoo-access").setIdToken(idToken).build(), null
            )
        }
    }

    private companion object {
        /**
         * setAuthToken stores the seeded token under this exact string, so it is found only if the
         * app requests the same scopes in the same order.
         */
        const val GOOGLE_SCOPES = "oauth2:https://www.googleapis.com/auth/userinfo.profile " +
            "https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/plus.me"
    }
}
