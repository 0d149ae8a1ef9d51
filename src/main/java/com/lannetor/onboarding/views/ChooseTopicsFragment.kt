/*
 * Shows the topics of the chosen kind as checkboxes and sends the result. fetchTopics and
 * updateOnBoarding both report through apiResultState, so render tells them apart by the Success
 * payload: a list is the topics, anything else means the update succeeded. The checkboxes write
 * into the GenericButton objects, and Done reads the checked ones back from viewModel.result.
 */
package com.lannetor.onboarding.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.onboarding.viewmodels.ChooseTopicsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Last onboarding step: the topics of the chosen kind. Done sends the answers and topics, then
 * the main screen opens.
 */
class ChooseTopicsFragment : BaseFragment() {

    private lateinit var topics: LinearLayout
    private lateinit var progress: View
    private lateinit var done: View
    private val kind: String by lazy { requireArguments().getString("kind") ?: "" }
    /**
     * Holds the answers from AboutYourWorkLifeFragment, read as a String and passed unchanged to
     * updateOnBoarding. A missing value becomes an empty string.
     */
    private val options: String by lazy { requireArguments().getString("options") ?: "" }
    private val viewModel: ChooseTopicsViewModel by lazy {
        getViewModel<ChooseTopicsViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_topics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topics = view.findViewById(R.id.choose_topics_list)
        progress = view.findViewById(R.id.choose_topics_progress)
        done = view.findViewById(R.id.choose_topics_done)
        done.setOnClickListener {
            // Disabled until the reply comes back. Only the Error branch of render turns it back
            // on.
            done.isEnabled = false
            // Reads viewModel.result, not the checkboxes. The checkboxes change only the
            // GenericButton objects they were built from, so those objects must be the ones in
            // viewModel.result. For example, with three topics and the first and third checked,
            // two what values are sent.
            val selected = viewModel.result.filterIsInstance<GenericButton>().filter { it.radioButtonTurned }.map { it.what }
            viewModel.updateOnBoarding(kind, options, selected)
        }
        viewModel.apiResultState.observe(getOwner()) { render(it) }
        viewModel.fetchTopics(kind)
    }

    private fun render(state: GenericApiResultState) {
        progress.visibility = if (state is GenericApiResultState.Loading) View.VISIBLE else View.GONE
        when (state) {
            // The topics come as a list; the onboarding update answers without one.
            is GenericApiResultState.Success -> if (state.result is List<*>) {
                // Items that are not GenericButton are dropped.
                showTopics(state.result.filterIsInstance<GenericButton>())
            } else {
                (activity as OnboardingActivity).onSuccessfulOnboarding()
            }
            is GenericApiResultState.Error -> {
                done.isEnabled = true
                showMessage(state.error)
            }
            else -> Unit
        }
    }

    private fun showTopics(buttons: List<GenericButton>) {
        topics.removeAllViews()
        buttons.forEach { button ->
            topics.addView(CheckBox(requireContext()).apply {
                text = button.title
                isChecked = button.radioButtonTurned
                // Writes the check state into the model object, so a later redraw from the same
                // objects keeps it.
                setOnCheckedChangeListener { _, checked -> button.radioButtonTurned = checked }
            })
        }
        // Done is enabled once topics are drawn, even for an empty list, which then sends no
        // topics.
        done.isEnabled = true
    }
}
