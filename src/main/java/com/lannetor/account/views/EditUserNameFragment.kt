/*
 * Lets the user edit their first and last name, prefilled from the stored user, and submit them
 * through EditYouViewModel. Each keystroke revalidates both fields and invalidates the options
 * menu. onPrepareOptionsMenu then turns the isLoading and formHasError flags into the visibility
 * of a pending item, a done item and a loading overlay. Submitting calls editName, and the view
 * model's apiResultState drives those flags. On success the updated UserDto is handed back to the
 * previous screen before this one is popped. A maintenance-mode error shows UnavailableModeView,
 * whose retry callback resubmits.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.account.viewmodels.EditYouViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.offline.UnavailableModeView
import com.lannetor.utils.hideSoftKeyboard
import com.lannetor.utils.setTitle
import com.lannetor.views.FocusChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditUserNameFragment : ToolbarFragment() {
  /**
   * Holds the message for the first empty field found by validateInputs and is shown as a toast
   * when the pending item is tapped.
   */
  var formErrorMessage: String = ""
  private var isLoading = false
  /**
   * Starts true, and the prefilled text is set before the watcher is attached, so the done item
   * stays hidden until the first edit.
   */
  private var formHasError = true

  lateinit var user: UserDto
  /**
   * submitName sends firstName and lastName, and only validateInputs assigns them.
   */
  private lateinit var firstName: String
  private lateinit var lastName: String
  lateinit var rootView: View
  private val viewModel: EditYouViewModel by viewModel()
  private lateinit var loadingView: FrameLayout
  private lateinit var edFirstName: EditText
  private lateinit var edLastName: EditText
  private lateinit var unavailableModeView: UnavailableModeView

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_edit_username, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setTitle(R.string.edit_username_toolbar_title)
    initPermittedToolbar()
    // Requires a stored user; throws if preferencesManager.getUser() is null.
    user = viewModel.preferencesManager.getUser()!!
    rootView = view
    loadingView = view.findViewById(R.id.loading_view)
    edFirstName = view.findViewById(R.id.first_name_edit_text)
    edLastName = view.findViewById(R.id.last_name_edit_text)
    edFirstName.setText(user.firstName)
    edLastName.setText(user.lastName)
    unavailableModeView = view.findViewById(R.id.maintenance_layout)
    unavailableModeView.hideOfflineCourseBtn(true)

    observe()
    setupEdiTextListeners()
    setHasOptionsMenu(true)
  }

  /**
   * One watcher is shared by both fields, so a change in either reruns validation of both.
   */
  private val textWatcher = object : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int
    ) {
      // By onTextChanged the field already holds the new text, so validateInputs reads the current
      // value.
      validateInputs()
    }

    override fun afterTextChanged(s: Editable?) {}
  }

  private fun setupEdiTextListeners() {
    edFirstName.addTextChangedListener(textWatcher)
    edLastName.addTextChangedListener(textWatcher)
    edFirstName.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
    edLastName.onFocusChangeListener = FocusChangeListener.borderThicknessFocusChangeListener
  }

  /**
   * The first name is checked first, so with both fields empty the message is first_name_required.
   * "" with "Lee" gives the first-name message, and "Ann" with "" gives the last-name message.
   * isEmpty lets whitespace-only input pass.
   */
  private fun validateInputs() {
    firstName = edFirstName.text.toString()
    lastName = edLastName.text.toString()
    if (firstName.isEmpty()) {
      formHasError = true
      formErrorMessage = this.getString(R.string.first_name_required)
    } else if (lastName.isEmpty()) {
      formHasError = true
      formErrorMessage = this.getString(R.string.last_name_required)
    } else {
      formHasError = false
    }

    // Makes onPrepareOptionsMenu run again so the menu items reflect the new formHasError.
    activity?.invalidateOptionsMenu()
  }

  private fun observe() {
    viewModel.apiResultState.observe(owner) { result -> handleNetworkResponse(result) }
    unavailableModeView.callBack.observe(owner) { (isRetry) ->
      if (isRetry) {
        // Setting formHasError hides the done item while the retry is in flight, so it cannot be
        // submitted twice.
        formHasError = true
        activity?.invalidateOptionsMenu()
        submitName()
      }
    }
  }

  /**
   * Every branch falls through to invalidateOptionsMenu, so the overlay and menu items follow the
   * updated isLoading.
   */
  private fun handleNetworkResponse(it: GenericApiResultState) {
    when (it) {
      GenericApiResultState.Empty -> {
      }
      is GenericApiResultState.Loading -> {
        isLoading = true
      }
      is GenericApiResultState.Success ->{
        isLoading = false
        // The result is cast to UserDto, so any other result type throws ClassCastException.
        user = it.result as UserDto
        Toast.makeText(context, getString(R.string.saved_changes), LENGTH_SHORT).show()
        hideSoftKeyboard(rootView, requireContext())
        // The previous back-stack entry reads the updated user from its SavedStateHandle under
        // "result"; this is set before popping, while that entry is still reachable.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("result", user)
        findNavController().popBackStack()
      }
      is GenericApiResultState.Error -> {
        isLoading = false
        handleError(it.code, it.error)
      }
    }
    activity?.invalidateOptionsMenu()
  }

  private fun handleError(code: Int, error: String?) {
    var message = error
    // Returns before the toast and leaves formHasError true, so the done item stays hidden until a
    // retry.
    if (code == HttpErrorCodes.MAINTENANCE_MODE.code) {
      formHasError = true
      activity?.invalidateOptionsMenu()
      unavailableModeView.setVisibility(true)
      unavailableModeView.setClickActions()
      return
    } else if (code == HttpErrorCodes.NOT_FOUND.code) {
      // NOT_FOUND and UNAUTHORIZED share one message; other codes keep the server's error string,
      // which may be null.
      message = context?.getString(R.string.onboarding_error_cant_find_account)
    } else if (code == HttpErrorCodes.UNAUTHORIZED.code) {
      message = context?.getString(R.string.onboarding_error_cant_find_account)
    } else if (code == HttpErrorCodes.NO_CONNECTION.code) {
      message = context?.getString(R.string.fragment_login_offline_error)
    }

    Toast.makeText(context, message, LENGTH_SHORT).show()
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    inflater.inflate(R.menu.edit_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    val pending = menu.findItem(R.id.action_pending)
    val item = menu.findItem(R.id.action_done)
    // The overlay is toggled here rather than in handleNetworkResponse, so it changes only when
    // the menu is invalidated.
    loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    pending.isVisible = formHasError
    // Done needs both flags false, while pending depends only on formHasError; with isLoading true
    // and formHasError false, neither item shows.
    item.isVisible = !isLoading && !formHasError
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_done -> {
        submitName()
        true
      }
      R.id.action_pending -> {
        hideSoftKeyboard(rootView, requireContext())
        Toast.makeText(context, formErrorMessage, LENGTH_SHORT).show()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  private fun submitName() {
    hideSoftKeyboard(rootView, requireContext())
    viewModel.editName(firstName, lastName)
  }
}
