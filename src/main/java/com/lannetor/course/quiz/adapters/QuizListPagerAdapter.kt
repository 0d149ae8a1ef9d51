/*
 * Feeds a ViewPager2 with one question fragment per quiz question, then a summary fragment, all
 * built from the assigned step. Each fragment is stored by position so getPage can return it
 * later. The step must be set before paging starts.
 */
package com.lannetor.course.quiz.adapters

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lannetor.course.quiz.BasePageFragment
import com.lannetor.course.quiz.QuizPageFragment
import com.lannetor.course.quiz.QuizSummaryPage
import com.lannetor.data.models.bo.courses.lessons.steps.QuizQuestion
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep

class QuizListPagerAdapter(
  val fragment: Fragment
) : FragmentStateAdapter(fragment) {
  var step: QuizStep? = null
  val pages = SparseArray<BasePageFragment>()

  // One page per question plus a trailing summary page; nothing without a step
  override fun getItemCount() = step?.let { it.questions.size + 1 } ?: 0

  override fun createFragment(position: Int): Fragment {
    // Pages are only requested while getItemCount is nonzero, which needs a step.
    val step = step!!
    // With 3 questions, positions 0 to 2 are questions and position 3 is the summary.
    val isQuestionPage = position < step.questions.size
    val page = if(isQuestionPage) {
      val question = getQuestion(position)
      QuizPageFragment.newInstance(
        step.courseStepId,
        question,
        step.settings,
        position == (step.questions.size - 1),
        position,
        step.questions.size
      )
    } else {
      QuizSummaryPage.newInstance(step)
    }
    pages.put(position, page)
    return page
  }

  /**
   * Returns null for any position this adapter has not created.
   */
  fun getPage(position: Int): BasePageFragment? = pages.get(position, null)

  private fun getQuestion(position: Int): QuizQuestion {
    return step!!.questions[position]
  }
}
