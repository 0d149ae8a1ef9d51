/*
 * Shows the onboarding questions for the kind passed in the arguments. getOnboardingQuestions
 * reports through apiResultState, and a Success fills the list and enables Next. Later redraws
 * arrive through updateListResultState. Each tapped option is recorded in the view model, and Next
 * passes the kind and getSelectedOptions() on to ChooseTopicsFragment.
 */
package com.lannetor.onboarding.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.data.models.bo.account.SpinnerOptions
import com.lannetor.network.webservice.GenericApiResultState
import com.lannetor.onboarding.adapter.CustomSpinnerOptionsAdapter
import com.lannetor.onboarding.viewmodels.AboutYourWorkLifeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Onboarding questions for the chosen kind. Each question lists its options; the chosen one is
 * checked, and questions an answer makes incompatible are hidden.
 */
class AboutYourWorkLifeFragment : BaseFragment() {

    private lateinit var questions: LinearLayout
    private lateinit var progress: View
    private lateinit var next: View
    /**
     * requireArguments throws IllegalStateException when there are no arguments. A missing key
     * gives an empty kind.
     */
    private val kind: String by lazy { requireArguments().getString("kind") ?: "" }
    private val viewModel: AboutYourWorkLifeViewModel by lazy {
        getViewModel<AboutYourWorkLifeViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_your_work_life, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questions = view.findViewById(R.id.about_work_life_questions)
        progress = view.findViewById(R.id.about_work_life_progress)
        next = view.findViewById(R.id.about_work_life_next)
        next.setOnClickListener {
            findNavController().navigate(
                R.id.action_aboutYourWorkLifeFragment_to_chooseTopicsFragment,
                bundleOf("kind" to kind, "options" to viewModel.getSelectedOptions())
            )
        }
        viewModel.apiResultState.observe(getOwner()) { render(it) }
        viewModel.updateListResultState.observe(getOwner()) { showQuestions(it) }
        viewModel.getOnboardingQuestions(kind)
    }

    private fun render(state: GenericApiResultState) {
        // The progress view shows only during Loading. Any other state hides it, including Error.
        progress.visibility = if (state is GenericApiResultState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is GenericApiResultState.Success -> {
                // The cast does not check element types, so a Success carrying other items fails
                // only when an element is read as SpinnerOptions.
                @Suppress("UNCHECKED_CAST")
                showQuestions(state.result as List<SpinnerOptions>)
                next.isEnabled = true
            }
            is GenericApiResultState.Error -> showMessage(state.error)
            else -> Unit
        }
    }

    private fun showQuestions(list: List<SpinnerOptions>) {
        // The whole list is rebuilt each time, so a redraw after a selection replaces every row
        // instead of appending to them.
        questions.removeAllViews()
        // A question flagged disabled is left out entirely, both its title and its options.
        list.filter { !it.disabled }.forEach { question ->
            questions.addView(TextView(requireContext()).apply {
                text = question.title
                setPadding(0, 24, 0, 8)
            })
            // The callback's Pair is destructured into option and position. The option's title and
            // index are then stored under this question's spinnerId.
            val adapter = CustomSpinnerOptionsAdapter(requireContext(), question.options) { (option, position) ->
                viewModel.setSelectedOption(Pair(option.title, position), question.spinnerId)
            }
            for (position in question.options.indices) {
                // Rows are taken from the adapter's getView with no recycled view and added
                // straight into the layout. The adapter itself is never attached to a list view.
                val row = adapter.getView(position, null, questions)
                // Only the row whose index equals question.selected is checked. For example,
                // selected 2 checks the third row, and a value outside the indices checks none.
                row.findViewById<CheckedTextView>(R.id.spinner_item_title).isChecked = position == question.selected
                questions.addView(row)
            }
        }
    }
}
