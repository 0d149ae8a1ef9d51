/*
 * Runs the camera for the step named by the action argument. The camera starts only after the
 * permission callback grants access. For a document the shutter is enabled then; for the selfie it
 * is enabled only while faceDetected reports a face. The path from photoTaken releases the camera
 * and opens ConfirmPhotoFragment with the matching confirm action.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.personalverification.viewmodel.PhotoViewModel
import com.lannetor.utils.BackIcons
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.setActionBarIcon
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The camera for one step: the document's front or back, or the selfie, which can only be taken
 * while a face is in view.
 */
class TakePhotoFragment : ToolbarFragment() {

    private val args: TakePhotoFragmentArgs by navArgs()
    private val viewModel: PhotoViewModel by viewModel()
    private val permissionsHandler: PermissionsHandler by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_take_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPermittedToolbar()
        setActionBarIcon(this, BackIcons.BACK_ARROW)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.visibility = View.GONE

        val selfie = args.action == NavigationActions.SELFIE
        view.findViewById<TextView>(R.id.title).setText(
            when (args.action) {
                NavigationActions.BACK_ID -> R.string.verify_photo_back
                NavigationActions.SELFIE -> R.string.verify_photo_selfie
                else -> R.string.verify_photo_front
            }
        )
        val hint = view.findViewById<TextView>(R.id.description)
        val takePhotoButton = view.findViewById<Button>(R.id.take_photo_button)
        // The shutter starts disabled, so nothing is captured before the camera is set up.
        takePhotoButton.isEnabled = false
        view.findViewById<CompoundButton>(R.id.torch_toggle).apply {
            // The torch toggle is hidden for the selfie, which uses the front camera.
            isVisible = !selfie
            setOnCheckedChangeListener { _, checked -> viewModel.turnTorchOnOrOff(checked) }
        }

        // If permission is refused, the hint says so and the camera is never set up, so the
        // shutter stays disabled.
        permissionsHandler.requestPermission(requireContext()) { granted ->
            if (!granted) {
                hint.setText(R.string.verify_camera_denied)
                return@requestPermission
            }
            // Passing viewLifecycleOwner ties the camera to this view's lifecycle rather than the
            // fragment's.
            viewModel.setUpCamera(requireActivity(), viewLifecycleOwner, viewLifecycleOwner.lifecycle, view.findViewById<PreviewView>(R.id.view_finder), args.action)
            // For a selfie the shutter waits for faceDetected instead.
            takePhotoButton.isEnabled = !selfie
        }
        if (selfie) {
            // Each report sets the shutter and swaps the hint together, so the button is live only
            // while a face is in view.
            viewModel.faceDetected.observe(owner) { detected ->
                takePhotoButton.isEnabled = detected
                hint.setText(if (detected) R.string.verify_face_found else R.string.verify_face_missing)
            }
        }
        takePhotoButton.setOnClickListener {
            // Disabled at once so a second tap does not start another capture. On the selfie step
            // a later faceDetected report can enable it again.
            takePhotoButton.isEnabled = false
            viewModel.takePhoto(requireContext(), args.action)
        }
        // The camera is released before navigating, and the capture action maps to its confirm
        // action, for example BACK_ID to CONFIRM_BACK_ID.
        viewModel.photoTaken.observe(owner) { path ->
            viewModel.cleanUpCamera()
            val confirm = when (args.action) {
                NavigationActions.BACK_ID -> NavigationActions.CONFIRM_BACK_ID
                NavigationActions.SELFIE -> NavigationActions.CONFIRM_SELFIE
                else -> NavigationActions.CONFIRM_FRONT_ID
            }
            // The file path and the confirm action travel as the arguments that
            // ConfirmPhotoFragment reads.
            findNavController().navigate(TakePhotoFragmentDirections.actionTakePhotoFragmentToConfirmPhotoFragment(path, confirm))
        }
        view.findViewById<ImageView>(R.id.onBack).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }
}
