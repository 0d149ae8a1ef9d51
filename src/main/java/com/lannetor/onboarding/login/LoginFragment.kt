/*
 * Drives the e-mail and password log-in screen. Every keystroke re-validates both fields in
 * LoginFragmentViewModel, and render redraws the screen from each LoginState that loginState
 * emits. A reply with a session goes to the hosting LoginActivity. A reply naming an identity
 * provider, or the SSO button, opens SSOLoginFragment with the provider and the typed e-mail. The
 * switch-server dialog reports back through the ServerSwitchListener methods.
 */
package com.lannetor.onboarding.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lannetor.LannetorApp
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.network.ApiUrls
import com.lannetor.onboarding.views.LoginActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * E-mail and password log-in. A long press on the title opens SwitchServerDialog.
 */
class LoginFragment : BaseFragment(), SwitchServerDialog.ServerSwitchListener {

    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var loginButton: Button
    private val viewModel: LoginFragmentViewModel by lazy {
        getViewModel<LoginFragmentViewModel>()
    }

    /**
     * Both fields share one watcher, and it always re-validates the pair together, so the button
     * state depends on both values at once.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.validateInputs(email.text.toString(), password.text.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = view.findViewById(R.id.login_email)
        password = view.findViewById(R.id.login_password)
        loginButton = view.findViewById(R.id.login_button)
        email.addTextChangedListener(textWatcher)
        password.addTextChangedListener(textWatcher)
        loginButton.setOnClickListener {
            // Reads both fields at click time, so the request carries exactly what is on screen.
            viewModel.login(email.text.toString(), password.text.toString())
        }
        view.findViewById<View>(R.id.login_forgot_password).setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }
        view.findViewById<View>(R.id.login_create_account).setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_createAccountFragment)
        }
        view.findViewById<View>(R.id.login_with_sso).setOnClickListener {
            // No provider is passed, so SSOLoginFragment opens no web login at once and shows the
            // e-mail form, pre-filled with this e-mail, which may be empty.
            openSSO(null, email.text.toString())
        }
        view.findViewById<View>(R.id.login_title).setOnLongClickListener {
            // This fragment becomes the dialog's callback before the dialog is shown, so the
            // dialog can reach getCurrentServer and onServerSelected below.
            SwitchServerDialog().also { it.callback = this }.show(this)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        viewModel.loginState.observe(getOwner()) { render(it) }
    }

    private fun render(state: LoginState) {
        when (state) {
            is LoginState.LoginButtonState -> loginButton.isEnabled = state.enable
            is LoginState.ValidationError -> showMessage(state.errorMessage)
            is LoginState.BackendResponse -> {
                val session = state.session
                // A reply with a session means the log-in succeeded. The cast throws
                // ClassCastException unless the host is LoginActivity.
                if (session != null) {
                    (activity as LoginActivity).onSuccessfulLogin(session)
                } else {
                    loginButton.isEnabled = true
                    // Uses the error's message, or the generic text when there is no error or the
                    // error has no message.
                    showMessage(state.error?.message ?: getString(R.string.onboarding_error_generic_message))
                }
            }
            // The backend names an identity provider: the account signs in through SSO.
            is LoginState.SSOBackendResponse -> {
                loginButton.isEnabled = true
                // An empty idpId counts as a failure even when error is null. The user then sees
                // the generic message instead of an SSO screen with no provider.
                if (state.error == null && state.idpId.isNotEmpty()) {
                    openSSO(state.idpId, state.email)
                } else {
                    showMessage(state.error?.message ?: getString(R.string.onboarding_error_generic_message))
                }
            }
        }
    }

    private fun openSSO(idp: String?, email: String) {
        findNavController().navigate(R.id.action_loginFragment_to_SSOLoginFragment, bundleOf("idp" to idp, "email" to email))
    }

    override fun getCurrentServer(): String = viewModel.currentServerUrl

    /**
     * ApiUrls reads the server once, so the app restarts to use the new one.
     */
    override fun onServerSelected(type: ApiUrls.ServerType) {
        // The server type is saved before the restart, so the restarted app reads the new server.
        viewModel.setServerType(type)
        LannetorApp.instance.restartApp()
    }
}
