/*
 * Shows the identity-verification introduction screen. While the screen is shown, it hides the
 * host's bottom navigation and toolbar and stores the status bar height on MainActivity; onDetach
 * shows the bottom navigation again. The start button navigates to the government-ID choice
 * screen. The read-more button opens a help article in an external app, and the back image uses
 * the activity's back handling.
 */
package com.lannetor.personalverification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.utils.BackIcons
import com.lannetor.utils.setActionBarIcon
import com.lannetor.utils.statusBarHeight

class VerifyIntroFragment : ToolbarFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_verify_intro, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        initPermittedToolbar()
        setActionBarIcon(this, BackIcons.BACK_CROSS)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.visibility = View.GONE
        (activity as MainActivity).statusBarHeight = statusBarHeight(requireActivity())
        view.findViewById<Button>(R.id.start_now_button).setOnClickListener {
            findNavController().navigate(VerifyIntroFragmentDirections.actionVerifyIntroFragmentToChooseGovIDFragment())
        }
        view.findViewById<Button>(R.id.read_more_button).setOnClickListener {
            val url = "https://help.example/en/articles/4366283-how-does-it-work-when-we-verify-your-identity"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // resolveActivity returns null when no installed app can handle the view intent.
            // Starting the intent anyway would throw ActivityNotFoundException, so a toast is
            // shown instead.
            if (intent.resolveActivity(requireActivity().packageManager) == null) {
                Toast.makeText(activity, "No browser app is found in your phone.", Toast.LENGTH_LONG).show()
            } else {
                requireActivity().startActivity(intent)
            }
        }
        view.findViewById<ImageView>(R.id.onBack).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }

    override fun onDetach() {
        // Restores the bottom navigation hidden in onViewCreated, so later screens get it back
        // unless they hide it themselves.
        super.onDetach()
        (activity as MainActivity).toggleBottomNavigation(true)
    }
}
