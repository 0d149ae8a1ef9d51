/*
 * Shows the last step of personal verification. When the view is created it starts the submission
 * through the view model, then mirrors the view model's apiResultState in the UI. Loading shows
 * the progress bar and loading text, success shows the result image, title and message and enables
 * the done button, and an error shows the unavailable view. A retry from that view resets to the
 * loading layout and submits again. The done button picks its route from the className held by
 * MainActivity.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.network.HttpErrorCodes
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.offline.UnavailableModeView
import com.lannetor.personalverification.viewmodel.SubmitVerificationViewModel
import com.lannetor.utils.BackIcons
import com.lannetor.utils.setActionBarIcon
import com.lannetor.utils.setSystemBarsTransparent
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubmitVerificationFragment : ToolbarFragment() {

    val viewModel: SubmitVerificationViewModel by viewModel()

    lateinit var doneButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var successImage: ImageView
    lateinit var successTitleTextView: TextView
    lateinit var successMessageTextView: TextView
    lateinit var loadingTextView: TextView
    
    private lateinit var unavailableModeView: UnavailableModeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_submit_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up this fragment's toolbar with a back arrow and hides the activity's toolbar and
        // bottom navigation; only the home branch of navigation turns them back on.
        initPermittedToolbar()
        setActionBarIcon(BackIcons.BACK_ARROW)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.isVisible = false
        setViews(view)
        // setViews must run before setDefaultState and observe, which use the lateinit views;
        // setDefaultState(false) shows the finished layout until an observed state replaces it.
        viewModel.submitData()
        setDefaultState(false)
        observe()
    }

    private fun setViews(view: View) {
        doneButton = view.findViewById(R.id.done_button)
        doneButton.setOnClickListener { navigation() }
        progressBar = view.findViewById(R.id.progress)
        successImage = view.findViewById(R.id.image)
        successTitleTextView = view.findViewById(R.id.title)
        successMessageTextView = view.findViewById(R.id.description)
        loadingTextView = view.findViewById(R.id.loading)
        unavailableModeView = view.findViewById(R.id.maintenance_layout)
        unavailableModeView.hideOfflineCourseBtn(true)
    }

    // Returns to the screen that started the verification flow, or home otherwise.
    private fun navigation() {
        val className = (activity as MainActivity).className
        // Compares exact class name strings; any other value falls through to the home branch.
        if (className == "CourseFragment") {
            val action = SubmitVerificationFragmentDirections.actionDoneVerificationToCourse((activity as MainActivity).courseId)
            findNavController().navigate(action)
        } else if (className == "PersonalInformationFragment") {
            val action =
                SubmitVerificationFragmentDirections.actionDoneVerificationToPersonalInformation()
            findNavController().navigate(action)
        } else if (className == "CertificatesListFragment") {
            val action = SubmitVerificationFragmentDirections.actionDoneVerificationCertificates()
            findNavController().navigate(action)
        } else {
            // Restores the bars hidden in onViewCreated, then opens the home graph and pops up to
            // and including the start destination, so back does not return into the flow.
            setSystemBarsTransparent(false)
            (activity as MainActivity).toolbar.isVisible = true
            (activity as MainActivity).toggleBottomNavigation(true)
            findNavController().navigate(R.id.home_navigation_graph, null,
                NavOptions.Builder().setPopUpTo(findNavController().graph.startDestination, true).build())
        }
    }

    /**
     * True shows only the progress bar and loading text and disables the done button; false shows
     * the result views and enables it. Both cases hide the unavailable view, so a retry clears the
     * error screen.
     */
    private fun setDefaultState(isLoading: Boolean) {
        doneButton.isEnabled = isLoading.not()
        progressBar.isVisible = isLoading
        loadingTextView.isVisible = isLoading
        successImage.isVisible = isLoading.not()
        successTitleTextView.isVisible = isLoading.not()
        successMessageTextView.isVisible = isLoading.not()
        unavailableModeView.setVisibility(false)
    }

    private fun observe() {
        viewModel.apiResultState.observe(owner) { handleNetworkResponse(it) }
        // A true first value starts a retry, and the new states arrive through apiResultState.
        unavailableModeView.callBack.observe(owner) {
            if (it.first) {
                setDefaultState(true)
                viewModel.submitData()
            }
        }
    }

    private fun handleNetworkResponse(response: GenericApiResultState) {
        when (response) {
            is GenericApiResultState.Loading -> {
                progressBar.isVisible = true
                setDefaultState(true)
            }

            is GenericApiResultState.Success -> {
                progressBar.isVisible = false
                setDefaultState(false)
            }

            is GenericApiResultState.Error -> {
                // After a Loading state the done button stays disabled and the result views stay
                // hidden; only the unavailable view is added.
                progressBar.isVisible = false
                loadingTextView.isVisible = false
                handleErrorResponse(response.code, response.error)
            }

            is GenericApiResultState.Empty -> {}
        }
    }

    private fun handleErrorResponse(code: Int, error: String) {
        // Every error shows the unavailable view and wires its actions, whose callback drives
        // the retry in observe; other codes also get a generic title and the error text.
        if (code == HttpErrorCodes.MAINTENANCE_MODE.code) {
            unavailableModeView.setVisibility(true)
            unavailableModeView.setClickActions()
        } else {
            val title = getString(R.string.something_went_wrong)
            unavailableModeView.setTitleAndMessage(title, error)
            unavailableModeView.setVisibility(true)
            unavailableModeView.setClickActions()
        }
    }
}
