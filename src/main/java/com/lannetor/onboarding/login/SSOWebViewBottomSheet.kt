/*
 * Shows a full-height bottom sheet that runs single sign-on for one identity provider inside a
 * WebView and turns the result into a login. The page is loaded from the backend's /sso/ path
 * after the cache, history and cookies are wiped. When page script calls the JavaScript bridge
 * with a session token, the token is stored in the view model, which then fetches the user. The
 * view model's result state drives the loading overlay and either hands a new Session to
 * LoginActivity or shows an error toast.
 */
package com.lannetor.onboarding.login

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannetor.R
import com.lannetor.data.models.Session
import com.lannetor.data.models.dto.account.LoginResponseDto
import com.lannetor.data.models.dto.account.SessionResponseDto
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.network.ApiUrls
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.onboarding.viewmodels.SSOWebViewViewModel
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.utils.applyWebViewSettings
import com.lannetor.utils.setupRatio

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * idpId is appended to the SSO path, so each provider gets its own URL; for example, idpId "abc"
 * loads <baseUrl>/sso/abc.
 */
class SSOWebViewBottomSheet(val idpId: String) : BottomSheetDialogFragment() {

    private val apiUrls: ApiUrls by inject()
    private val viewModel: SSOWebViewViewModel by viewModel()
    /**
     * Starts true so the overlay stays visible until the first page finishes; it is set back to
     * true only when the view model reports Loading.
     */
    private var isLoading = true

    private lateinit var parentView: ConstraintLayout
    private lateinit var loadingView: FrameLayout
    /**
     * Assigned at the end of onViewCreated from the local webView; the bridge, the result handler
     * and onDestroy all read this field.
     */
    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sso_webview, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentView = view.findViewById(R.id.root)

        // Remote debugging of WebView content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        loadingView = view.findViewById(R.id.loading_view)
        val webView = view.findViewById<WebView>(R.id.webview)
        val url = "${apiUrls.baseUrl}/sso/$idpId"
        webView.applyWebViewSettings(parentView, webView)
        Log.e("onViewCreated: ", url)
        // The cache, history and cookies are cleared before the load so the provider login starts
        // without an earlier session.
        webView.clearCache(true)
        webView.clearHistory()
        clearCookies()
        webView.loadUrl(url)
        // Exposes WebAppInterface to page scripts as window.AndroidInterface, which is how the
        // page passes the token back.
        webView.addJavascriptInterface(WebAppInterface(), "AndroidInterface")

        webView.webViewClient = object : WebViewClient() {
            // Every finished page, including redirects inside the provider flow, hides the
            // overlay.
            override fun onPageFinished(view: WebView, url: String) {
                isLoading = false
                handleLoading()
            }
        }
        this.webView = webView
        observe()

        val cancelButton = view.findViewById<ImageView>(R.id.cancel_action)
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun observe() {
        // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed.
        viewModel.apiResultState.observe(viewLifecycleOwner) {
            handleNetworkResponse(it)
        }
    }

    private fun handleNetworkResponse(result: GenericApiResultState) {
        when (result) {
            is GenericApiResultState.Loading -> isLoading = true
            is GenericApiResultState.Success -> {
                // The fetched user is paired with the token stored by sendDataToNative;
                // result.result must be a UserDto, otherwise the cast throws.
                isLoading = false
                (activity as LoginActivity).onSuccessfulLogin(
                    Session.newSession(
                        LoginResponseDto(
                            session = SessionResponseDto(token = viewModel.sessionToken),
                            user = result.result as UserDto
                        )
                    )
                )
                webView.clearCache(true)
            }
            is GenericApiResultState.Error -> {
                isLoading = false
                handleError(
                    errorCode = result.code,
                    error = result.error,
                    errorApiCode = result.apiCode
                )
                webView.clearCache(true)
            }
            // Empty changes nothing, but handleLoading below still reapplies the current flag.
            GenericApiResultState.Empty -> Unit
        }
        handleLoading()
    }

    private fun handleLoading() {
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error text as a short toast.
     */
    private fun handleError(errorCode: Int, error: String, errorApiCode: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    private inner class WebAppInterface {

        /**
         * Page script calls this on a WebView background thread, so the work is posted to the UI
         * thread, where webView.url can be read.
         */
        @JavascriptInterface
        fun sendDataToNative(sessionToken: String) {
            // You can process the data received from the web here
            webView.post {
                // The token is accepted only while the current page is on the backend's origin,
                // not on the provider's own pages.
                if (!isBackendPage(webView.url)) return@post
                viewModel.sessionToken = sessionToken
                Log.e("sendDataToNative: ", "session token received")
                viewModel.fetchUserFromBackend()
            }
        }
    }

    private fun isBackendPage(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        val page = Uri.parse(pageUrl)
        val base = Uri.parse("${apiUrls.baseUrl}")
        return page.scheme.equals(base.scheme, ignoreCase = true) &&
            page.host.equals(base.host, ignoreCase = true) &&
            page.port == base.port
    }

    override fun onDestroy() {
        // Detaches the bridge so page script can no longer call into the fragment once it is
        // destroyed.
        webView.removeJavascriptInterface("AndroidInterface")
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog exists by then; the sheet's size is set through
        // setupRatio.
        requireContext().setupRatio(dialog as BottomSheetDialog, 100)
    }

    fun clearCookies() {
        // API 22 and later remove and flush cookies through CookieManager; older versions clear
        // all cookies and session cookies inside a CookieSyncManager sync session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(requireContext())
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }
}
