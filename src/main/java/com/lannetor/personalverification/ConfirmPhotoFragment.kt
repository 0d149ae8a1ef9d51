/*
 * Shows the captured image from the path in its arguments and picks the next step from the action
 * it was opened with. Retake returns to TakePhotoFragment for the same side. Continue first
 * records the file through confirmPhoto, then moves on to the back side, the selfie intro or the
 * submission.
 */
package com.lannetor.personalverification

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.personalverification.viewmodel.PhotoViewModel
import com.lannetor.utils.BackIcons
import com.lannetor.utils.setActionBarIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the photo just taken. Confirming keeps it and moves on (front, then the back unless the
 * document is a passport, then the selfie, then the submission); retaking goes back to the camera.
 */
class ConfirmPhotoFragment : ToolbarFragment() {

    private val args: ConfirmPhotoFragmentArgs by navArgs()
    private val viewModel: PhotoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_confirm_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPermittedToolbar()
        setActionBarIcon(this, BackIcons.BACK_ARROW)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.visibility = View.GONE

        // decodeFile returns null for a missing or unreadable file, which leaves the image empty.
        view.findViewById<ImageView>(R.id.image).setImageBitmap(BitmapFactory.decodeFile(args.absoluteFilePath))
        view.findViewById<Button>(R.id.retake_button).setOnClickListener {
            // Maps each confirm action back to its capture action. Any other action, including
            // CONFIRM_FRONT_ID, retakes the front.
            val retake = when (args.action) {
                NavigationActions.CONFIRM_BACK_ID -> NavigationActions.BACK_ID
                NavigationActions.CONFIRM_SELFIE -> NavigationActions.SELFIE
                else -> NavigationActions.FRONT_ID
            }
            findNavController().navigate(ConfirmPhotoFragmentDirections.actionConfirmPhotoFragmentToTakePhotoFragment(retake))
        }
        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            // The action and path go to the repository through the view model before any
            // navigation.
            viewModel.confirmPhoto(args.action, args.absoluteFilePath)
            // The selfie case is checked first. For example, a confirmed ID-card front goes to the
            // back camera, a confirmed passport front goes to the selfie intro, and a confirmed
            // back also falls through to the selfie intro.
            val next = when {
                args.action == NavigationActions.CONFIRM_SELFIE ->
                    ConfirmPhotoFragmentDirections.actionConfirmPhotoFragmentToSubmitVerificationFragment()
                args.action == NavigationActions.CONFIRM_FRONT_ID && viewModel.documentHasBack() ->
                    ConfirmPhotoFragmentDirections.actionConfirmPhotoFragmentToTakePhotoFragment(NavigationActions.BACK_ID)
                else -> ConfirmPhotoFragmentDirections.actionConfirmPhotoFragmentToTakeSelfieIntroFragment()
            }
            findNavController().navigate(next)
        }
        view.findViewById<ImageView>(R.id.onBack).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }
}
