/*
 * Hosts the intro carousel. The view holds a pager filled by IntroPageAdapter and an indicator
 * tied to that pager, and the get-started button moves on to the next screen in the navigation
 * graph.
 */
package com.lannetor.onboarding.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.lannetor.R
import com.lannetor.views.ViewPagerIndicator

/**
 * Start of the login graph: the intro carousel, then on to getting started.
 */
class IntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.intro_pager)
        // The fragment is passed rather than its activity, so FragmentStateAdapter keeps the page
        // fragments in this fragment's child fragment manager and lifecycle.
        pager.adapter = IntroPageAdapter(this)
        view.findViewById<ViewPagerIndicator>(R.id.intro_indicator).viewPager = pager
        view.findViewById<View>(R.id.intro_get_started).setOnClickListener {
            findNavController().navigate(R.id.action_introFragment_to_getStartedFragment)
        }
    }
}
