/*
 * Shows one quiz question from the arguments that newInstance packs, and reports each answer
 * twice: to the hosting quiz list through callback.onQuestionAnswered for scoring, and to
 * QuizPageViewModel for saving. A single-answer question is answered through the adapter's click
 * callback. A multiple-answer one is answered by checking items and then pressing the button. The
 * next button stays disabled until an answer exists, then asks the host for the next page.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lannetor.R
import com.lannetor.course.quiz.viewmodels.QuizPageViewModel
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion
import com.lannetor.data.models.bo.quizzes.UserAnswer
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizAnswerDto
import com.lannetor.data.models.dto.courses.lessons.quizzes.QuizType
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto
import com.lannetor.data.models.extensions.isAnsweredRightBy
import com.lannetor.views.QuizAnswerListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One question of a quiz: the user picks an answer (several for a MULTIPLE question), may see its
 * feedback, then moves on.
 */
class QuizPageFragment : BasePageFragment() {

    private val viewModel: QuizPageViewModel by viewModel()
    /**
     * These are read from the arguments on every access rather than cached. The !! relies on
     * newInstance having set them.
     */
    private val question: QuizQuestion get() = requireArguments().getParcelable(QUESTION)!!
    private val settings: QuizSettingsDto get() = requireArguments().getParcelable(SETTINGS)!!
    private val position: Int get() = requireArguments().getInt(POSITION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // position is zero-based, so the first of 5 questions shows as 1 of 5.
        view.findViewById<TextView>(R.id.quiz_page_counter).text =
            getString(R.string.quiz_page_counter, position + 1, args.getInt(TOTAL))
        view.findViewById<TextView>(R.id.quiz_page_question).text = question.text
        val next = view.findViewById<Button>(R.id.quiz_page_next_button)
        next.setText(if (args.getBoolean(IS_LAST)) R.string.quiz_page_see_results else R.string.quiz_page_next)
        // onAnswer enables the button, and for a multiple-answer question so does checking an
        // item.
        next.isEnabled = false
        val list = view.findViewById<ListView>(R.id.quiz_page_answers)
        val multiple = question.type == QuizType.MULTIPLE
        next.setOnClickListener {
            // A multiple-answer question is answered by the first press; its feedback, if shown, is
            // read before the next press moves on.
            if (multiple && list.isEnabled) {
                // The disabled list marks the question as answered, so the next press skips this
                // block and moves on.
                list.isEnabled = false
                // Picks are the checked positions: with 4 answers and items 0 and 2 checked,
                // picked is [0, 2].
                onAnswer(view, question.answers.indices.filter(list::isItemChecked), next)
                if (settings.showAnswerFeedback) return@setOnClickListener
            }
            callback.onNextPage(position)
        }
        // The adapter gets its own list, with each answer's text and correctness flag copied into
        // a QuizAnswerDto.
        val answers = ArrayList(question.answers.map { QuizAnswerDto(it.text, it.correct) })
        // Whatever position the adapter reports is answered as a one-item list.
        list.adapter = QuizAnswerListAdapter(requireContext(), answers, !multiple) { picked -> onAnswer(view, listOf(picked), next) }
        if (multiple) {
            list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            // The button follows the checked count, so unchecking every item disables it again.
            list.setOnItemClickListener { _, _, _, _ -> next.isEnabled = list.checkedItemCount > 0 }
        }
    }

    private fun onAnswer(view: View, picked: List<Int>, next: Button) {
        // Each pick carries its index and whether that answer is correct.
        val picks = picked.map { UserAnswer(it, question.answers[it].correct) }
        val correct = question.isAnsweredRightBy(picks)
        // The host keeps one answer list per position, so this replaces any earlier answer for the
        // same question.
        callback.onQuestionAnswered(position, picks)
        // The answers saved are the QuizAnswer objects at the picked indices, not the indices
        // themselves.
        viewModel.saveAnswer(requireArguments().getInt(COURSE_STEP_ID), question, picked.map { question.answers[it] }, correct)
        if (settings.showAnswerFeedback) {
            view.findViewById<TextView>(R.id.quiz_page_feedback).apply {
                isVisible = true
                // listOfNotNull drops feedback texts the question lacks, so a question without any
                // shows only the correct or incorrect line.
                text = listOfNotNull(
                    getString(if (correct) R.string.quiz_page_correct else R.string.quiz_page_incorrect),
                    question.generalFeedback?.feedback,
                    question.resultFeedback?.let { if (correct) it.correct else it.incorrect }
                ).joinToString("\n")
            }
        }
        // Both kinds of question can move on once any answer has been given.
        next.isEnabled = true
    }

    /**
     * Nothing needs doing when this page comes into view.
     */
    override fun onPageSelected() {}

    companion object {
        private const val COURSE_STEP_ID = "courseStepId"
        private const val QUESTION = "question"
        private const val SETTINGS = "settings"
        private const val IS_LAST = "isLast"
        private const val POSITION = "position"
        private const val TOTAL = "total"

        fun newInstance(
            courseStepId: Int,
            question: QuizQuestion,
            settings: QuizSettingsDto,
            isLast: Boolean,
            position: Int,
            total: Int
        ) = QuizPageFragment().apply {
            // position is zero-based, total is the count shown in the counter, and isLast switches
            // the button to the results text.
            arguments = bundleOf(
                COURSE_STEP_ID to courseStepId, QUESTION to question, SETTINGS to settings,
                IS_LAST to isLast, POSITION to position, TOTAL to total
            )
        }
    }
}
