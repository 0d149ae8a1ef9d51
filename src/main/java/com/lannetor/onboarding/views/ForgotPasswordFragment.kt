/*
 * Screen for requesting a password reset by email, driven by ForgotPasswordViewModel. Every text
 * change in the email field goes to validateInput, and a tap on the reset button sends the current
 * text to resetPassword. The fragment renders each ForgotPasswordState the view model emits by
 * enabling or disabling the button, or by showing a success or network-error toast.
 */
package com.lannetor.onboarding.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.onboarding.viewmodels.ForgotPasswordState
import com.lannetor.onboarding.viewmodels.ForgotPasswordViewModel
import com.lannetor.views.FocusChangeListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordFragment : BaseFragment() {
    private lateinit var email: EditText
    private lateinit var resetPassword: Button

    /**
     * Created on first access, which happens through observe in onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by lazy {
        getViewModel<ForgotPasswordViewModel>()
    }

    private val resetButtonClickListener = View.OnClickListener {
        viewModel.resetPassword(email.text.toString())
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Validation runs on every keystroke, so the button state follows the field as the
            // user types; a null sequence is passed on as null.
            viewModel.validateInput(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = view.findViewById(R.id.email_input_field)
        resetPassword = view.findViewById(R.id.reset_button)
        resetPassword.setOnClickListener(resetButtonClickListener)
        // Listeners and the observer are attached only after both views are bound, since render
        // and the watcher use lateinit fields that would throw if touched earlier.
        setupEditTextListener()
        observe()
    }

    private fun observe() {
        // A null emission is treated as a disabled button.
        viewModel.forgotState.observe(getOwner(), Observer { render(it ?: ForgotPasswordState.EnableButton(false)) })
    }

    private fun render(newState: ForgotPasswordState) {
        when (newState) {
            is ForgotPasswordState.EnableButton -> toggleButton(newState.enable)
            // The button is disabled while a request is in flight, so a second tap cannot send
            // another reset.
            ForgotPasswordState.WaitingForResponse -> toggleButton(false)
            ForgotPasswordState.Success -> Toast.makeText(context, getString(R.string.fragment_forgot_password_success_rationale), Toast.LENGTH_LONG).show()
            is ForgotPasswordState.NetworkError -> {
                Toast.makeText(context, (newState.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun toggleButton(enable: Boolean) {
        resetPassword.isEnabled = enable
    }

    private fun setupEditTextListener() {
        email.addTextChangedListener(textWatcher)
        email.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
    }
}
