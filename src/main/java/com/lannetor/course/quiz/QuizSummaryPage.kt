/*
 * Renders the quiz outcome that the hosting list computes. On its first appearance it pulls the
 * QuizResult through callback.getQuizResult and hands it to QuizSummaryViewModel, whose summary
 * LiveData then drives show. The row list is rebuilt from the summary's items: question rows that
 * forward taps to the view model, and answer rows that mark the user's picks and the right
 * answers. The button's label and its action both come from the summary's ButtonState, which the
 * host turns into navigation.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.course.quiz.QuizListFragment.ButtonState
import com.lannetor.course.quiz.viewmodels.QuizSummaryViewModel
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.quizzes.ResultAnswer
import com.lannetor.data.models.bo.quizzes.ResultQuestion
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The last page of a quiz: score, pass or fail, each question (tap to see its answers) and the
 * way on.
 */
class QuizSummaryPage : BasePageFragment() {

    private val viewModel: QuizSummaryViewModel by viewModel()
    private val step: QuizStep get() = requireArguments().getParcelable(STEP)!!
    /**
     * This guard stops the page from scoring and ending the recording twice when it resumes again.
     */
    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setArguments(step)
        viewModel.summary.observe(owner) { show(view, it) }
        // A proctored quiz's toolbar counter stops and says the recording is done.
        viewModel.recordingDoneLiveData.observe(owner) { done ->
            (activity as? MainActivity)?.setUpCounterOnToolbar(false, !done, done)
        }
    }

    /** Only the page on screen is resumed by the pager, so this marks the summary as reached. */
    override fun onResume() {
        super.onResume()
        onPageSelected()
    }

    override fun onPageSelected() {
        // A later resume, or a pager selection after onResume, does not ask for the result a
        // second time.
        if (shown) return
        shown = true
        // The result is read when the page is reached, so it covers every answer given on the
        // earlier pages.
        viewModel.setData(callback.getQuizResult(), step)
        viewModel.doneRecording()
    }

    private fun show(view: View, summary: QuizSummaryViewModel.QuizSummary) {
        view.findViewById<TextView>(R.id.quiz_summary_title).text = summary.title
        view.findViewById<TextView>(R.id.quiz_summary_score).text = getString(R.string.quiz_summary_score, summary.score)
        view.findViewById<TextView>(R.id.quiz_summary_result).setText(
            if (summary.isQuizPassed) R.string.quiz_summary_passed else R.string.quiz_summary_failed
        )
        val items = view.findViewById<LinearLayout>(R.id.quiz_summary_items)
        // Each emitted summary rebuilds the rows from scratch rather than adding to the old ones.
        items.removeAllViews()
        summary.items.forEach { item ->
            items.addView(TextView(requireContext()).apply {
                when (item) {
                    is ResultQuestion -> {
                        text = getString(if (item.isCorrect) R.string.quiz_summary_right else R.string.quiz_summary_wrong, item.text)
                        // A tap reports the question's position, not its row index in this layout.
                        setOnClickListener { viewModel.onQuestionClicked(item.position) }
                    }
                    is ResultAnswer -> text = (if (item.isUserAnswer) "• " else "  ") + item.text + (if (item.isCorrect) " ✓" else "")
                }
            })
        }
        view.findViewById<Button>(R.id.quiz_summary_button).apply {
            setText(
                when (summary.state) {
                    ButtonState.CONTINUE -> R.string.quiz_summary_continue
                    ButtonState.RATE_COURSE -> R.string.quiz_summary_rate
                    ButtonState.RETRY -> R.string.try_again
                    ButtonState.COOL_DOWN -> R.string.quiz_summary_back
                }
            )
            // The listener is replaced on each show, so it always sends the state of the summary
            // on screen.
            setOnClickListener { callback.onSummaryAction(summary.state) }
        }
    }

    companion object {
        private const val STEP = "step"

        fun newInstance(step: QuizStep) = QuizSummaryPage().apply { arguments = bundleOf(STEP to step) }
    }
}
