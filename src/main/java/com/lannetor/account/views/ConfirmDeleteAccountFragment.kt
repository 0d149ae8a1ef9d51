/*
 * Confirms account deletion through three view models. ConfirmDeleteAccountViewModel validates the
 * input and signs in with e-mail and password. GetStartedViewModel runs the Google or Yahoo
 * sign-in. PersonalInformationViewModel deletes the account. Each view model emits its own state
 * type, and each type is handled by one render overload. A successful sign-in of either kind calls
 * deleteUserAccount, and a successful deletion removes the session and signs out through
 * MainActivity. The Google and Yahoo screens report back through onActivityResult, which hands
 * their data to the social view model.
 */
package com.lannetor.account.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.account.viewmodels.ConfirmDeleteAccountViewModel
import com.lannetor.account.viewmodels.PersonalInformationViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.SessionHolder
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.onboarding.login.LoginState
import com.lannetor.onboarding.viewmodels.GetStartedViewModel
import com.lannetor.onboarding.viewmodels.OmniAuthResponse
import com.lannetor.utils.setTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Deletes the account once the user has signed in again, with e-mail and password or with Google
 * or Yahoo. Both sign-ins only authenticate, and only for the current session; the account is
 * then deleted and the user signed out.
 */
class ConfirmDeleteAccountFragment : ToolbarFragment() {

    private val viewModel: ConfirmDeleteAccountViewModel by viewModel()
    private val socialViewModel: GetStartedViewModel by viewModel()
    private val personalInformationViewModel: PersonalInformationViewModel by viewModel()
    private val sessionHolder: SessionHolder by inject()

    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var deleteButton: Button
    private lateinit var loadingView: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_delete_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.delete_account)
        initPermittedToolbar()
        email = view.findViewById(R.id.email_edit_text)
        password = view.findViewById(R.id.password_edit_text)
        deleteButton = view.findViewById(R.id.delete_button)
        loadingView = view.findViewById(R.id.loading_view)

        // Every edit revalidates both fields. The view model answers with a LoginButtonState that
        // enables or disables the delete button.
        email.doAfterTextChanged { validate() }
        password.doAfterTextChanged { validate() }
        deleteButton.setOnClickListener {
            viewModel.authenticateWithEmailPassword(email.text.toString(), password.text.toString())
        }
        // This is set before the sign-in buttons get their listeners, so no social sign-in can
        // start without it.
        socialViewModel.onlyAuthenticate = true
        view.findViewById<View>(R.id.google_button).setOnClickListener { socialViewModel.googleLogin() }
        view.findViewById<View>(R.id.yahoo_button).setOnClickListener { socialViewModel.yahooLogin(requireActivity()) }

        // Each source emits its own state type, and the matching render overload handles it.
        viewModel.authenticateWithEmailState.observe(viewLifecycleOwner) { render(it) }
        socialViewModel.getLoginState().observe(viewLifecycleOwner) { render(it) }
        personalInformationViewModel.apiResultState.observe(viewLifecycleOwner) { render(it) }
    }

    private fun validate() = viewModel.validateInputs(email.text.toString(), password.text.toString())

    private fun render(state: LoginState) {
        when (state) {
            is LoginState.LoginButtonState -> deleteButton.isEnabled = state.enable
            is LoginState.ValidationError -> showMessage(state.errorMessage)
            is LoginState.BackendResponse -> if (state.session != null) {
                // A session in the response means the password sign-in succeeded, so deletion
                // starts.
                personalInformationViewModel.deleteUserAccount()
            } else {
                // With no error message, the sign-in-required text is shown instead. Revalidating
                // afterwards refreshes the button state.
                showMessage(state.error?.message ?: getString(R.string.delete_account_sign_in_required))
                validate()
            }
            is LoginState.SSOBackendResponse -> {
                // An SSOBackendResponse only ever produces a message here. Social deletion starts
                // from OmniAuthResponse.Success instead.
                showMessage(state.error?.message ?: getString(R.string.delete_account_sign_in_required))
                validate()
            }
        }
    }

    private fun render(state: OmniAuthResponse) {
        // The loading overlay is visible only while Pending, and every other state hides it before
        // being handled.
        loadingView.visibility = if (state is OmniAuthResponse.Pending) View.VISIBLE else View.GONE
        when (state) {
            is OmniAuthResponse.Success -> personalInformationViewModel.deleteUserAccount()
            is OmniAuthResponse.Error ->
                showMessage(state.message ?: getString(R.string.delete_account_sign_in_required))
            is OmniAuthResponse.StartGoogleActivity -> startActivityForResult(state.intent, GOOGLE_REQUEST_CODE)
            is OmniAuthResponse.StartYahooActivity -> startActivityForResult(state.intent, YAHOO_REQUEST_CODE)
            else -> Unit
        }
    }

    private fun render(state: GenericApiResultState) {
        // The same overlay also covers the deletion request while it is Loading.
        loadingView.visibility = if (state is GenericApiResultState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is GenericApiResultState.Success -> {
                // The stored session is removed before MainActivity signs out.
                sessionHolder.removeSession()
                (activity as MainActivity).signOut()
            }
            is GenericApiResultState.Error -> showMessage(state.error)
            else -> Unit
        }
    }

    /**
     * The request code tells which provider's screen returned, and its data goes to the matching
     * handler whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_REQUEST_CODE -> socialViewModel.handleGoogleIntentResult(data, requireActivity())
            YAHOO_REQUEST_CODE -> socialViewModel.handleYahooIntentResult(requireActivity(), data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * The two codes only need to differ from each other. Any other request code falls through
         * to super.
         */
        private const val GOOGLE_REQUEST_CODE = 0
        private const val YAHOO_REQUEST_CODE = 1
    }
}
