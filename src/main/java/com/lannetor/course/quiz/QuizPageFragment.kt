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
import com.lannetor.data.models.dto.courses.lessons.steps.QuizSettingsDto
import com.lannetor.views.QuizAnswerListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One question of a quiz: the user picks an answer, may see its feedback, then moves on.
 */
class QuizPageFragment : BasePageFragment() {

    private val viewModel: QuizPageViewModel by viewModel()
    private val question: QuizQuestion get() = requireArguments().getParcelable(QUESTION)!!
    private val settings: QuizSettingsDto get() = requireArguments().getParcelable(SETTINGS)!!
    private val position: Int get() = requireArguments().getInt(POSITION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.quiz_page_counter).text =
            getString(R.string.quiz_page_counter, position + 1, args.getInt(TOTAL))
        view.findViewById<TextView>(R.id.quiz_page_question).text = question.text
        val next = view.findViewById<Button>(R.id.quiz_page_next_button)
        next.setText(if (args.getBoolean(IS_LAST)) R.string.quiz_page_see_results else R.string.quiz_page_next)
        next.isEnabled = false
        next.setOnClickListener { callback.onNextPage(position) }
        val answers = ArrayList(question.answers.map { QuizAnswerDto(it.text, it.correct) })
        view.findViewById<ListView>(R.id.quiz_page_answers).adapter =
            QuizAnswerListAdapter(requireContext(), answers, true) { picked -> onAnswer(view, picked, next) }
    }

    private fun onAnswer(view: View, picked: Int, next: Button) {
        val answer = question.answers[picked]
        callback.onQuestionAnswered(position, listOf(UserAnswer(picked, answer.correct)))
        viewModel.saveAnswer(requireArguments().getInt(COURSE_STEP_ID), question, answer)
        if (settings.showAnswerFeedback) {
            view.findViewById<TextView>(R.id.quiz_page_feedback).apply {
                isVisible = true
                text = listOfNotNull(
                    getString(if (answer.correct) R.string.quiz_page_correct else R.string.quiz_page_incorrect),
                    question.generalFeedback?.feedback,
                    question.resultFeedback?.let { if (answer.correct) it.correct else it.incorrect }
                ).joinToString("\n")
            }
        }
        next.isEnabled = true
    }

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
            arguments = bundleOf(
                COURSE_STEP_ID to courseStepId, QUESTION to question, SETTINGS to settings,
                IS_LAST to isLast, POSITION to position, TOTAL to total
            )
        }
    }
}
