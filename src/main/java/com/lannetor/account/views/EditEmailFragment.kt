/*
 * Lets a signed-in user change their email by entering a new address and their current password,
 * then sending both through the view model and reacting to the result. Both fields share one text
 * watcher that re-runs validateInputs. Validation stores the field values plus an error flag and
 * message, then redraws the options menu. onPrepareOptionsMenu reads that flag and isLoading to
 * pick between a done action, a pending action that toasts the message, and the loading overlay.
 * The observed apiResultState drives handleNetworkResponse, which returns the updated user to the
 * previous screen on success and routes errors to field messages, toasts or the unavailable-mode
 * view, whose callback resubmits.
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
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.network.AccountsErrorCodes
import com.lannetor.network.ErrorField
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.offline.UnavailableModeView
import com.lannetor.utils.hideSoftKeyboard
import com.lannetor.utils.setTitle
import com.lannetor.views.FocusChangeListener

import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditEmailFragment : ToolbarFragment() {

    /**
     * Starts as the user held in preferences, then is replaced by the UserDto returned on a
     * successful save.
     */
    lateinit var user: UserDto
    lateinit var rootView: View
    private lateinit var tvPasswordError: TextView
    private lateinit var tvEmailError: TextView
    private lateinit var loadingView: FrameLayout
    private lateinit var passwordVisibility: ImageView
    private val viewModel: EditYouViewModel by lazy { getViewModel() }
    private lateinit var edNewEmail: EditText
    private lateinit var edCurrentPassword: EditText
    /**
     * newEmail and currentPassword are written only by validateInputs, and submitEmail reads them,
     * so validateInputs must have run before any submit.
     */
    private lateinit var newEmail : String
    private lateinit var currentPassword : String
    private lateinit var unavailableModeView: UnavailableModeView

    private var isPasswordHidden: Boolean = true
    /**
     * Set by the Loading, Success and Error states and read only in onPrepareOptionsMenu, where it
     * shows the overlay and hides the done action.
     */
    private var isLoading = false
    var formErrorMessage: String = ""
    /**
     * Starts true so the done action stays hidden until validateInputs finds both fields filled.
     */
    private var formHasError: Boolean = true

    /**
     * Shared by both fields, so each edit in either one re-runs the whole validation.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            validateInputs()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.edit_email_toolbar_title)
        initPermittedToolbar()

        // The !! throws if preferences hold no user, so this screen expects to be reached only
        // while signed in.
        user = viewModel.preferencesManager.getUser()!!
        rootView = view
        loadingView = view.findViewById(R.id.loading_view)
        edNewEmail = view.findViewById(R.id.email_edit_text)
        edCurrentPassword = view.findViewById(R.id.current_password_edit_text)
        tvEmailError = view.findViewById(R.id.email_error)
        tvPasswordError = view.findViewById(R.id.password_error)
        // The email is filled in before the watchers are attached; validateInputs below checks
        // the filled form once.
        edNewEmail.setText(user.email)
        passwordVisibility = view.findViewById(R.id.image_password_visibility)
        passwordVisibility.setOnClickListener {
            showHidePassword()
        }
        unavailableModeView = view.findViewById(R.id.maintenance_layout)
        unavailableModeView.hideOfflineCourseBtn(true)
        observe()
        setupEdiTextListeners()
        validateInputs()

        setHasOptionsMenu(true)
    }

    private fun setupEdiTextListeners() {
        edNewEmail.addTextChangedListener(textWatcher)
        edCurrentPassword.addTextChangedListener(textWatcher)
        // Both fields share one focus listener, so focus styling stays the same across the form.
        edNewEmail.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
        edCurrentPassword.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
    }

    private fun showHidePassword() {
        // The caret position is saved before the transformation method is swapped and restored at
        // the end, so the cursor stays where the user left it.
        val selectionStart = edCurrentPassword.selectionStart
        isPasswordHidden = !isPasswordHidden
        if (isPasswordHidden) {
            edCurrentPassword.transformationMethod = PasswordTransformationMethod()
            passwordVisibility.setImageResource(R.drawable.ic_password_invisible)
        } else {
            // A null transformation method shows the password as plain text.
            edCurrentPassword.transformationMethod = null
            passwordVisibility.setImageResource(R.drawable.ic_password_visible)
        }
        edCurrentPassword.setSelection(selectionStart)
    }

    /**
     * Only emptiness is checked, and the email is checked first. With both fields empty the
     * message is email-required; with only the password empty it is password-required. Any
     * non-empty pair clears the flag but keeps the last message.
     */
    private fun validateInputs() {
        newEmail = edNewEmail.text.toString()
        currentPassword = edCurrentPassword.text.toString()
        when {
            newEmail.isEmpty() -> {
                formHasError = true
                formErrorMessage = getString(R.string.email_is_required)
            }
            currentPassword.isEmpty() -> {
                formHasError = true
                formErrorMessage = getString(R.string.password_is_required)
            }
            else -> formHasError = false
        }
        // Redrawing the menu is what makes onPrepareOptionsMenu read the new flag, so without it
        // the done and pending actions would not change.
        activity?.invalidateOptionsMenu()
    }

    private fun observe() {
        viewModel.apiResultState.observe(owner) { apiResult ->
            handleNetworkResponse(apiResult)
        }

        // When the unavailable-mode view reports true, the flag is cleared and the form is
        // resubmitted with the last validated values.
        unavailableModeView.callBack.observe(owner) { callBack ->
            if (callBack.first) {
                formHasError = false
                activity?.invalidateOptionsMenu()
                submitEmail()
            }
        }
    }

    private fun handleNetworkResponse(apiResult: GenericApiResultState) {
        when (apiResult) {
            is GenericApiResultState.Loading -> {
                isLoading = true
            }
            is GenericApiResultState.Success -> {
                isLoading = false
                // The cast assumes this view model's success result is always a UserDto and throws
                // otherwise.
                user = apiResult.result as UserDto
                Toast.makeText(context, getString(R.string.saved_changes), Toast.LENGTH_SHORT)
                    .show()
                rootView.hideSoftKeyboard(requireContext())
                // The user is stored under "result" on the previous entry before popping, so the
                // previous screen can read it from its saved state.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("result", user)
                findNavController().popBackStack()
            }
            is GenericApiResultState.Error -> {
                isLoading = false
                handleError(apiResult.code, apiResult.error, apiResult.apiCode)
            }
            // Empty changes nothing, but the menu is still redrawn below.
            GenericApiResultState.Empty -> {
            }
        }
        // Every state passes through here, so the overlay and actions follow the latest loading
        // flag.
        activity?.invalidateOptionsMenu()
    }

    private fun handleError(code: Int, errorMessage: String, apiCode: String?) {
        // Field-level messages are tried only for the not-found, unauthorized and unprocessable
        // codes when the apiCode is in the accounts list. Every other case falls through to
        // processErrorFromCode.
        if (code == HttpErrorCodes.NOT_FOUND.code || code == HttpErrorCodes.UNAUTHORIZED.code || code == HttpErrorCodes.UNPROCESSABLE_ENTITY.code) {
            with(AccountsErrorCodes()) {
                if (apiCodesList.contains(apiCode)) {
                    when {
                        // Password is matched first, so a message naming both fields is shown
                        // under the password field only. A message naming neither field goes to
                        // processErrorFromCode.
                        errorMessage.contains(
                            ErrorField.PASSWORD_FIELD_ERROR.message,
                            ignoreCase = true
                        ) -> {
                            tvPasswordError.text = errorMessage
                            tvPasswordError.visibility = View.VISIBLE
                            edCurrentPassword.setBackgroundResource(R.drawable.edit_text_outline_error)
                        }
                        errorMessage.contains(
                            ErrorField.EMAIL_FIELD_ERROR.message,
                            ignoreCase = true
                        ) -> {
                            tvEmailError.text = errorMessage
                            tvEmailError.visibility = View.VISIBLE
                            edNewEmail.setBackgroundResource(R.drawable.edit_text_outline_error)
                        }
                        else -> processErrorFromCode(code)
                    }
                } else
                    processErrorFromCode(code)
            }
        } else
            processErrorFromCode(code)
    }

    private fun submitEmail() {
        // Old error texts are hidden before sending, so only messages from this response are
        // shown.
        undoErrorFields()
        rootView.hideSoftKeyboard(requireContext())
        viewModel.editEmail(newEmail,currentPassword)
    }

    private fun undoErrorFields() {
        tvPasswordError.visibility = View.GONE
        tvEmailError.visibility = View.GONE
    }

    private fun processErrorFromCode(code: Int) {
        when (code) {
            // In maintenance mode the done action is hidden and the unavailable-mode view is
            // shown. Its callback in observe is what resubmits.
            HttpErrorCodes.MAINTENANCE_MODE.code -> {
                formHasError = true
                activity?.invalidateOptionsMenu()
                unavailableModeView.setVisibility(true)
                unavailableModeView.setClickActions()
            }
            else -> {
                // Not-found and unauthorized share one message. If the fragment has no context,
                // the message is null.
                val message: String? =
                    when (code) {
                        HttpErrorCodes.NOT_FOUND.code -> context?.getString(R.string.onboarding_error_cant_find_account)
                        HttpErrorCodes.UNAUTHORIZED.code -> context?.getString(R.string.onboarding_error_cant_find_account)
                        HttpErrorCodes.NO_CONNECTION.code -> context?.getString(R.string.fragment_login_offline_error)
                        HttpErrorCodes.UNPROCESSABLE_ENTITY.code -> context?.getString(R.string.invalid_password)
                        else -> context?.getString(R.string.onboarding_error_generic_message)
                    }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val done = menu.findItem(R.id.action_done)
        val formPending = menu.findItem(R.id.action_pending)

        // The overlay is toggled only here, so it updates only when the menu is invalidated.
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        // For example, while loading with a valid form, both flags hide both actions, so neither
        // pending nor done is shown.
        formPending.isVisible = formHasError
        done.isVisible = !isLoading && !formHasError
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_pending -> {
                rootView.hideSoftKeyboard(requireContext())
                // The pending action shows the message left by the last validation that failed.
                Toast.makeText(context, formErrorMessage, Toast.LENGTH_SHORT).show()
            }
            R.id.action_done -> {
                submitEmail()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated here, and its done and pending items are what onPrepareOptionsMenu
        // looks up.
        inflater.inflate(R.menu.edit_menu, menu);
        super.onCreateOptionsMenu(menu, inflater)
    }
}
