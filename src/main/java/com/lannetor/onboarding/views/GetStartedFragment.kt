/*
 * Entry screen of onboarding offering sign-in with email, Google or Yahoo. The email button
 * navigates to the login screen, and the Google and Yahoo buttons ask GetStartedViewModel to start
 * a login, which answers through its login state. render turns each OmniAuthResponse into
 * progress-bar changes, an error toast, a provider activity to launch, or a hand-off of the new
 * session to LoginActivity. Results of launched activities come back in onActivityResult and are
 * routed to the view model by request code, which then emits the next state.
 */
package com.lannetor.onboarding.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.LannetorApp
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.Session
import com.lannetor.extensions.toggleVisibility
import com.lannetor.network.openPolicyLink
import com.lannetor.onboarding.viewmodels.GetStartedViewModel
import com.lannetor.onboarding.viewmodels.OmniAuthResponse
import com.lannetor.utils.setupAgreementText
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment that lets the user decide to either log-in with social network providers or with email/password
 */
class GetStartedFragment : BaseFragment() {
    companion object {
        /**
         * Request codes that onActivityResult uses to tell the Google account picker result from
         * the Yahoo result, so they must stay distinct.
         */
        private const val GOOGLE_ACCOUNT_PICKER_REQUEST_CODE = 0
        private const val YAHOO_REQUEST_CODE = 1
    }

    private lateinit var continueWithEmailButton: Button
    private lateinit var progressBar: FrameLayout
    private val viewModel: GetStartedViewModel by lazy {
        getViewModel<GetStartedViewModel>()
    }

    private val continueWithGoogleClickListener = View.OnClickListener {
        viewModel.googleLogin()
    }

    private val continueWithYahooClickListener = View.OnClickListener {
        viewModel.yahooLogin(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_get_started, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueWithEmailButton = view.findViewById(R.id.fragment_get_started_continue)
        continueWithEmailButton.setOnClickListener {
            findNavController().navigate(R.id.action_getStartedFragment_to_loginFragment)
        }

        // The Google panel is hidden entirely when the app reports no Google Play services, so its
        // button cannot be tapped on such devices.
        view.findViewById<View>(R.id.continue_with_google_panel).visibility = if (LannetorApp.instance.hasGooglePlayServices) View.VISIBLE else View.GONE
        with(view.findViewById<Button>(R.id.continue_with_google)) {
            // A failure to set the provider logo is only logged, so the button still gets its
            // click listener below.
            try {
                this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logo_google, 0, 0, 0)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            setOnClickListener(continueWithGoogleClickListener)
        }

        with(view.findViewById<Button>(R.id.continue_with_yahoo)) {
            try {
                this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logo_yahoo, 0, 0, 0)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            setOnClickListener(continueWithYahooClickListener)
        }

        progressBar = view.findViewById(R.id.progressBar)

        val policyText: TextView = view.findViewById(R.id.policy_text)
        setupAgreementText(requireContext(), policyText, R.string.fragment_get_started_agreement, R.string.fragment_terms_label)

        policyText.setOnClickListener {
            openPolicyLink(requireContext())
        }

        // Observation starts last because render uses progressBar and continueWithEmailButton,
        // which are lateinit fields assigned above.
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel.getLoginState().observe(getOwner(), Observer {
            render(it)
        })
    }

    private fun render(loginState: OmniAuthResponse?) {
        // For a null state the progress bar is hidden and the method returns; non-null states
        // reach the when.
        loginState ?: return toggleProgressBar(false)

        when (loginState) {
            is OmniAuthResponse.Success -> {
                (activity as LoginActivity).onSuccessfulLogin(Session.newSession(loginState.loginResponse))
            }

            OmniAuthResponse.Pending -> {
                toggleProgressBar(true)
            }

            OmniAuthResponse.NotStarted -> {
                toggleProgressBar(false)
            }

            is OmniAuthResponse.Error -> {
                toggleProgressBar(false)
                showErrorMessage(loginState.message)
            }

            is OmniAuthResponse.StartYahooActivity -> {
                toggleProgressBar(true)
                // The progress bar stays on while the provider activity runs, and the result
                // arrives in onActivityResult.
                startActivityForResult(loginState.intent, YAHOO_REQUEST_CODE)
            }

            is OmniAuthResponse.StartGoogleActivity -> {
                toggleProgressBar(true)
                startActivityForResult(loginState.intent, GOOGLE_ACCOUNT_PICKER_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked for the two provider requests; the data intent, possibly
        // null, goes straight to the view model, which decides the outcome.
        when (requestCode) {
            GOOGLE_ACCOUNT_PICKER_REQUEST_CODE -> {
                viewModel.handleGoogleIntentResult(data, requireActivity())
            }

            YAHOO_REQUEST_CODE -> {
                viewModel.handleYahooIntentResult(requireActivity(), data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Falls back to the generic onboarding error text when the state carries no message.
     */
    private fun showErrorMessage(message: String? = null) {
        Toast.makeText(requireContext(), message
                ?: getString(R.string.onboarding_error_generic_message), Toast.LENGTH_LONG).show()
    }

    private fun toggleProgressBar(show: Boolean) {
        progressBar.toggleVisibility(show)
        // Only the email button is disabled while the progress bar shows; the Google and Yahoo
        // buttons are left as they are.
        continueWithEmailButton.isEnabled = !show
    }
}
