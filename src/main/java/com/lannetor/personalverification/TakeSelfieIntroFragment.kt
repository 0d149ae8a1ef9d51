/*
 * Shows an introduction screen before the selfie step and then sends the user on to the photo
 * screen. onViewCreated hides the host's bottom navigation and toolbar. It wires the continue
 * button to navigate with NavigationActions.SELFIE, which TakePhotoFragmentArgs reads back under
 * "action". The back image is wired to the activity's back handling.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.utils.BackIcons
import com.lannetor.utils.setActionBarIcon

class TakeSelfieIntroFragment : ToolbarFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_take_selfie_intro, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The casts below assume MainActivity hosts this fragment; any other host throws
        // ClassCastException.
        initPermittedToolbar()
        setActionBarIcon(this, BackIcons.BACK_ARROW)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.visibility = View.GONE

        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            findNavController().navigate(TakeSelfieIntroFragmentDirections.actionTakeSelfieIntroFragmentToTakePhotoFragment(NavigationActions.SELFIE))
        }
        view.findViewById<ImageView>(R.id.onBack).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }
}
