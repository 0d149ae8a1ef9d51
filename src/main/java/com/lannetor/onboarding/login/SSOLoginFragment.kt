/*
 * Runs the SSO step. The e-mail is validated on every change through the login view model.
 * Continue asks the view model which identity provider the e-mail belongs to, and an
 * SSOBackendResponse with a provider opens that provider's login in an SSOWebViewBottomSheet. When
 * the navigation arguments already carry a provider, the sheet opens straight away.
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
import com.lannetor.R
import com.lannetor.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * SSO log-in. With an identity provider in the arguments (a link, or a forced IdP) its web login
 * opens at once; otherwise the e-mail's provider is looked up first.
 */
class SSOLoginFragment : BaseFragment() {

    private lateinit var email: EditText
    private lateinit var continueButton: Button
    private val viewModel: LoginFragmentViewModel by lazy {
        getViewModel<LoginFragmentViewModel>()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.validateInputsForSSO(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sso_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = view.findViewById(R.id.sso_email)
        continueButton = view.findViewById(R.id.sso_continue)
        viewModel.loginState.observe(getOwner()) { render(it) }
        // The watcher is attached before the setText below, so the e-mail pre-filled from the
        // arguments is validated just like typed input.
        email.addTextChangedListener(textWatcher)
        email.setText(arguments?.getString("email") ?: "")
        continueButton.setOnClickListener {
            // Disabled on tap. The SSOBackendResponse branch of render turns it back on for both
            // success and failure.
            continueButton.isEnabled = false
            viewModel.checkIDPEligibility(email.text.toString())
        }
        val idp = arguments?.getString("idp")
        // This runs only on first creation. After a configuration change savedInstanceState is
        // non-null, and the sheet, held by childFragmentManager, is restored instead of being
        // opened a second time.
        if (savedInstanceState == null && !idp.isNullOrEmpty()) {
            openWebLogin(idp)
        }
    }

    private fun render(state: LoginState) {
        when (state) {
            is LoginState.LoginButtonState -> continueButton.isEnabled = state.enable
            is LoginState.SSOBackendResponse -> {
                continueButton.isEnabled = true
                if (state.error == null && state.idpId.isNotEmpty()) {
                    openWebLogin(state.idpId)
                } else {
                    showMessage(state.error?.message ?: getString(R.string.onboarding_error_generic_message))
                }
            }
            else -> Unit
        }
    }

    private fun openWebLogin(idp: String) {
        // The sheet is shown in childFragmentManager under the class's simple name, so it lives
        // and is restored together with this fragment.
        SSOWebViewBottomSheet(idp).show(childFragmentManager, SSOWebViewBottomSheet::class.java.simpleName)
    }
}
