/*
 * Offers two kinds, deck and engine, and passes the tapped one as the navigation argument.
 * AboutYourWorkLifeFragment reads it and forwards it to ChooseTopicsFragment.
 */
package com.lannetor.onboarding.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.onboarding.intro.TypeOfSeafarerFragmentDirections

/**
 * First onboarding step: the kind of seafarer, which picks the questions and topics that follow.
 */
class TypeOfSeafarerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_type_of_seafarer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.type_of_seafarer_deck).setOnClickListener { choose(KIND_DECK) }
        view.findViewById<View>(R.id.type_of_seafarer_engine).setOnClickListener { choose(KIND_ENGINE) }
    }

    private fun choose(kind: String) {
        // The directions object builds the action with the kind string as its argument.
        findNavController().navigate(TypeOfSeafarerFragmentDirections.actionTypeOfSeafarerFragmentToAboutYourWorkLifeFragment(kind))
    }

    companion object {
        /**
         * These are the values that reach getOnboardingQuestions and fetchTopics, so changing one
         * changes what those calls ask for.
         */
        const val KIND_DECK = "deck"
        const val KIND_ENGINE = "engine"
    }
}
