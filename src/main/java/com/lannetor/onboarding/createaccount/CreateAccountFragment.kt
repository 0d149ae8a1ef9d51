/*
 * Sign-up screen with four text fields and one button. Any text change sends all four current
 * values to the view model for validation. getButtonStatus then drives whether the button is
 * enabled. A click sends the same four values to createAccount, and getNetworkStatus reports the
 * result. On success a new session is handed to the host LoginActivity. On error the button is
 * enabled again and a message is shown.
 */
package com.lannetor.onboarding.createaccount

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
import com.lannetor.data.models.Session
import com.lannetor.onboarding.views.LoginActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Sign-up with name, e-mail and password; the new account is signed in at once.
 */
class CreateAccountFragment : BaseFragment() {

    private lateinit var firstName: EditText
    private lateinit var lastName: EditText
    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var createButton: Button
    /**
     * Created on first access, either from the watcher or in onViewCreated.
     */
    private val viewModel: CreateAccountViewModel by lazy {
        getViewModel<CreateAccountViewModel>()
    }

    /**
     * One watcher is shared by all four fields. It ignores the changed text and re-reads every
     * field, so it does not matter which field fired.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.validateInputs(firstName.text.toString(), lastName.text.toString(), email.text.toString(), password.text.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstName = view.findViewById(R.id.create_account_first_name)
        lastName = view.findViewById(R.id.create_account_last_name)
        email = view.findViewById(R.id.create_account_email)
        password = view.findViewById(R.id.create_account_password)
        createButton = view.findViewById(R.id.create_account_button)
        // The watcher is attached only after all four lateinit fields are assigned, because it
        // reads them all.
        listOf(firstName, lastName, email, password).forEach { it.addTextChangedListener(textWatcher) }
        createButton.setOnClickListener {
            viewModel.createAccount(firstName.text.toString(), lastName.text.toString(), email.text.toString(), password.text.toString())
        }
        // The button state follows validation, so the button is never enabled for inputs the view
        // model rejects.
        viewModel.getButtonStatus().observe(getOwner()) { createButton.isEnabled = it }
        viewModel.getNetworkStatus().observe(getOwner()) { render(it) }
    }

    private fun render(status: CreateAccountNetworkStatus) {
        // Success casts the host to LoginActivity. Hosting this fragment elsewhere throws a
        // ClassCastException.
        when (status) {
            is CreateAccountNetworkStatus.Success -> (activity as LoginActivity).onSuccessfulLogin(Session.newSession(status.user))
            is CreateAccountNetworkStatus.OnError -> {
                // This enables the button regardless of the last validation result, until the next
                // text change revalidates.
                createButton.isEnabled = true
                showMessage(status.message ?: getString(R.string.onboarding_error_generic_message))
            }
        }
    }
}
