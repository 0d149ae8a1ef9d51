/*
 * Shows a form for the current and new password, checks both on every keystroke, and shows the
 * result in the toolbar by swapping a done action for a pending one. Validation, loading and error
 * state live in fields that onPrepareOptionsMenu reads, so each change is followed by
 * invalidateOptionsMenu to redraw the toolbar. Submitting passes both strings to
 * EditYouViewModel.changePassword. The fragment observes apiResultState to show a loading view,
 * leave on success, or report an error by code. A maintenance-mode error shows
 * UnavailableModeView, whose callback resubmits the last captured strings.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.lannetor.R
import com.lannetor.account.viewmodels.EditYouViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.offline.UnavailableModeView
import com.lannetor.utils.hideSoftKeyboard
import com.lannetor.utils.setTitle
import com.lannetor.views.FocusChangeListener

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment that lets the user change their account password.
 */
class ChangePasswordFragment : ToolbarFragment(){


    /**
     * Both fields start masked; each toggle flips its flag, and the flag picks both the
     * transformation method and the eye icon.
     */
    private var isOldPasswordHidden = true
    private var isNewPasswordHidden = true


    lateinit var rootView: View

    /**
     * Shown when the pending action is tapped. It is only rewritten when validation fails, so once
     * the form is valid it keeps the last failure text.
     */
    var formErrorMessage: String = ""

    private val viewModel: EditYouViewModel by viewModel()
    private lateinit var loadingView: FrameLayout
    /**
     * Filled by validateInputs, which runs in onViewCreated before the menu or observers exist, so
     * submitPassword always finds them set.
     */
    private lateinit var oldPassword: String
    private lateinit var newPassword: String

    /**
     * While true, onPrepareOptionsMenu shows the pending action instead of done.
     */
    private var formHasError: Boolean = true
    private var isLoading: Boolean = false

    /**
     * Selectors for showHidePassword; any value other than OLD_PASSWORD toggles the new-password
     * field.
     */
    val OLD_PASSWORD = 0
    val NEW_PASSWORD = 1

    private lateinit var oldPasswordVisibility: ImageView
    private lateinit var newPasswordVisibility: ImageView
    private lateinit var unavailableModeView: UnavailableModeView

    private lateinit var tvPasswordError: TextView
    private lateinit var edOldPassword: EditText
    private lateinit var edNewPassword: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.change_password_toolbar_title)

        initPermittedToolbar()

        this.rootView = view

        loadingView = view.findViewById(R.id.loading_view)

        edOldPassword = view.findViewById(R.id.old_password_edit_text)

        edNewPassword = view.findViewById(R.id.new_password_edit_text)

        tvPasswordError = view.findViewById(R.id.password_error)
        oldPasswordVisibility = view.findViewById(R.id.old_password_image_password_visibility)
        newPasswordVisibility = view.findViewById(R.id.new_password_image_password_visibility)

        oldPasswordVisibility.setOnClickListener {
            showHidePassword(OLD_PASSWORD)
        }

        newPasswordVisibility.setOnClickListener {
            showHidePassword(NEW_PASSWORD)
        }

        unavailableModeView = view.findViewById(R.id.maintenance_layout)
        unavailableModeView.hideOfflineCourseBtn(true)
        setupEdiTextListeners()
        // Runs once before any typing, so the empty form starts with the "type in current
        // password" message and the pending action.
        validateInputs()
        observe()

        setHasOptionsMenu(true)
    }

    private fun showHidePassword(passwordType: Int) {

        if(passwordType == OLD_PASSWORD){
            switchForOldPasswordField()
        } else {
            switchForNewPasswordField()
        }
    }

    private fun switchForNewPasswordField() {
        // The position is read before the transformation changes, because swapping the
        // transformation method resets the selection.
        val cursorPosition = edNewPassword.selectionStart
        isNewPasswordHidden = !isNewPasswordHidden

        if (isNewPasswordHidden) {
            edNewPassword.transformationMethod = PasswordTransformationMethod()
            newPasswordVisibility.setImageResource(R.drawable.ic_password_invisible)
        } else {
            edNewPassword.transformationMethod = null
            newPasswordVisibility.setImageResource(R.drawable.ic_password_visible)
        }
        // Set cursor position again to prevent the edit text cursor changing to beginning
        edNewPassword.setSelection(cursorPosition)
    }

    private fun switchForOldPasswordField() {
        val cursorPosition = edOldPassword.selectionStart
        isOldPasswordHidden = !isOldPasswordHidden

        if (isOldPasswordHidden) {
            edOldPassword.transformationMethod = PasswordTransformationMethod()
            oldPasswordVisibility.setImageResource(R.drawable.ic_password_invisible)
        } else {
            edOldPassword.transformationMethod = null
            oldPasswordVisibility.setImageResource(R.drawable.ic_password_visible)
        }
        // Set cursor position again to prevent the edit text cursor changing to beginning
        edOldPassword.setSelection(cursorPosition)
    }



    /**
     * Both fields share one watcher, so editing either field re-checks both.
     */
    private fun setupEdiTextListeners() {
        edOldPassword.addTextChangedListener(textWatcher)
        edNewPassword.addTextChangedListener(textWatcher)

        edOldPassword.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
        edNewPassword.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
    }

    private val textWatcher = object: TextWatcher {
        override fun afterTextChanged(value: Editable?) {}
        override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged (value: CharSequence?, start: Int, before: Int, count: Int) {
            validateInputs()
        }

    }

    /**
     * The first matching branch wins, and both emptiness checks come before the length checks. For
     * example, old "abc" with new "" reports the new-password prompt, not the length message. Old
     * "abcdef" with new "abc" reports the length message. Both strings need at least 6 characters
     * to clear formHasError.
     */
    private fun validateInputs() {
        oldPassword = edOldPassword.text.toString()
        newPassword = edNewPassword.text.toString()
         when {
            oldPassword.isEmpty() -> {
                formHasError = true
                formErrorMessage = getString(R.string.type_in_current_password)
            }
            newPassword.isEmpty() -> {
                formHasError = true
                formErrorMessage = getString(R.string.type_in_new_password)
            }
            oldPassword.length < 6 -> {
                formHasError = true
                formErrorMessage = getString(R.string.fragment_password_length_label)
            }
            newPassword.length < 6 -> {
                formHasError = true
                formErrorMessage = getString(R.string.fragment_password_length_label)
            }
            else -> {
                formHasError = false
            }
        }
        // Redraws the toolbar so it shows the new formHasError value.
        activity?.invalidateOptionsMenu()
    }


    private fun observe() {
        viewModel.apiResultState.observe(owner) { result ->
            handleNetworkResponse(result)
        }

        // A true first element means retry. It clears formHasError so done can show, then
        // resubmits the stored strings without validating them again.
        unavailableModeView.callBack.observe(owner) { response ->
            val callBack = response.first
            if (callBack) {
                formHasError = false
                activity?.invalidateOptionsMenu()
                submitPassword()
            }
        }
    }

    /**
     * Loading and Error only change isLoading, Success leaves the screen, and Empty changes
     * nothing. Every branch still ends in a menu redraw.
     */
    private fun handleNetworkResponse(apiResult: GenericApiResultState) {
        when (apiResult) {
            is GenericApiResultState.Loading -> {
                isLoading = true
            }
            is GenericApiResultState.Success -> {
                isLoading = false

                // On success the keyboard is hidden before the fragment pops itself off the back
                // stack.
                Toast.makeText(context, getString(R.string.saved_changes), Toast.LENGTH_SHORT).show()
                this.rootView.hideSoftKeyboard(requireContext())
                findNavController().popBackStack()
            }
            is GenericApiResultState.Error -> {
                isLoading = false
                handleError(apiResult.code, apiResult.error)
            }
            GenericApiResultState.Empty -> {

            }
        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * The parameter is copied into a local so branches can swap the server text for a localised
     * one. Codes that match no branch show the server text as it arrived.
     */
    private fun handleError(code: Int, errorMessage: String?) {
        var errorMessage = errorMessage
        var hasMessageBeenSet = false
        when {
            // Maintenance mode sets formHasError so only the pending action shows while the
            // unavailable view is up. It also sets the flag that skips the toast.
            code == HttpErrorCodes.MAINTENANCE_MODE.code -> {
                formHasError = true
                activity?.invalidateOptionsMenu()
                unavailableModeView.setVisibility(true)
                unavailableModeView.setClickActions()
                hasMessageBeenSet = true
            }
            // NOT_FOUND and UNAUTHORIZED both map to the same "can't find account" message.
            code == HttpErrorCodes.NOT_FOUND.code -> errorMessage = context?.getString(R.string.onboarding_error_cant_find_account)
            code == HttpErrorCodes.UNAUTHORIZED.code -> errorMessage = context?.getString(R.string.onboarding_error_cant_find_account)
            code == HttpErrorCodes.NO_CONNECTION.code -> errorMessage = context?.getString(R.string.fragment_login_offline_error)
            code == HttpErrorCodes.UNPROCESSABLE_ENTITY.code -> {
                // A 422 response marks the old-password field with the error outline and shows
                // inline text, and the same text is also sent as a toast.
                edOldPassword.setBackgroundResource(R.drawable.edit_text_outline_error)
                tvPasswordError.text = context?.getString(R.string.invalid_password)
                tvPasswordError.visibility = View.VISIBLE
                errorMessage = context?.getString(R.string.invalid_password)
            }
        }
        if (!hasMessageBeenSet) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionDone = menu.findItem(R.id.action_done)
        val actionPending = menu.findItem(R.id.action_pending)

        // The loading overlay is driven from menu preparation, so it only updates when the menu is
        // invalidated.
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Pending shows whenever formHasError is true, even during a request. Done needs both no
        // error and no request running, so a valid form with a request running shows neither
        // action.
        actionPending.isVisible = formHasError
        actionDone.isVisible = !isLoading && !formHasError
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                submitPassword()
                true
            }
            R.id.action_pending -> {
                // Tapping pending explains why the form cannot be sent, using the message stored
                // by the last failed validation.
                this.rootView.hideSoftKeyboard(requireContext())
                Toast.makeText(context, formErrorMessage, Toast.LENGTH_SHORT).show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sends the strings captured by the latest validateInputs, not the current field text. It also
     * hides the inline error so a new failure can show it again.
     */
    private fun submitPassword() {
        this.rootView.hideSoftKeyboard(requireContext())
        tvPasswordError.visibility = View.GONE
        viewModel.changePassword(oldPassword, newPassword)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the menu that holds both action_done and action_pending, which
        // onPrepareOptionsMenu looks up by id.
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
