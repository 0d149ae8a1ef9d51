/*
 * Hosts a started quiz in a ViewPager2 whose pages report back through QuizPageCallback. Answers
 * go to QuizListViewModel, a next-page request moves the pager on by one, and the summary pulls
 * its score from the view model. The state of the summary's button decides where navigation goes.
 * The view model must be initialised from the nav args before the adapter reads its step.
 */
package com.lannetor.course.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.lannetor.R
import com.lannetor.base.BaseFragment
import com.lannetor.course.quiz.adapters.QuizListPagerAdapter
import com.lannetor.course.quiz.viewmodels.QuizListViewModel
import com.lannetor.data.models.StepLocation
import com.lannetor.data.models.bo.quizzes.QuizResult
import com.lannetor.data.models.bo.quizzes.UserAnswer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The questions of a started quiz, one page each, then the summary page.
 */
class QuizListFragment : BaseFragment(), QuizPageCallback {

    /** What the summary's button does. */
    enum class ButtonState { CONTINUE, RATE_COURSE, RETRY, COOL_DOWN }

    private val args: QuizListFragmentArgs by navArgs()
    private val viewModel: QuizListViewModel by viewModel()
    private lateinit var pager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init ignores every call after the first, so a recreated view keeps the same shuffled
        // questions and answers. hasNextStep is simply whether the args name a next step.
        viewModel.init(args.step, args.startTimeMs, args.nextStep != null)
        pager = view.findViewById(R.id.quiz_list_pager)
        // With swiping off, the pager moves only when onNextPage sets currentItem.
        pager.isUserInputEnabled = false
        pager.adapter = QuizListPagerAdapter(this).apply { step = viewModel.step }
    }

    override fun onQuestionAnswered(position: Int, answers: List<UserAnswer>) {
        viewModel.onQuestionAnswered(position, answers)
    }

    override fun onNextPage(position: Int) {
        // The pager sits at the page that asked, so from the page at position 2 this shows page 3.
        pager.currentItem = position + 1
    }

    override fun getQuizResult(): QuizResult = viewModel.quizResult()

    override fun onSummaryAction(state: ButtonState) {
        val step = viewModel.step
        // here points back at this quiz step, the target for RETRY and COOL_DOWN.
        val here = StepLocation(step.courseId, step.lessonIndex, step.index, step.courseStepId)
        findNavController().navigate(
            when (state) {
                ButtonState.RATE_COURSE ->
                    QuizListFragmentDirections.actionQuizListFragmentToRateCourseFragment(step.courseId, args.thumbnail)
                // CONTINUE opens the next step with true. The else branch, RETRY and COOL_DOWN,
                // reopens this quiz step with false.
                ButtonState.CONTINUE ->
                    QuizListFragmentDirections.actionQuizListFragmentToTakeLessonFragment(args.nextStep, true)
                else -> QuizListFragmentDirections.actionQuizListFragmentToTakeLessonFragment(here, false)
            }
        )
    }
}
