/*
 * Builds the lesson's ViewPager2 pages. Each position maps to the StepNavData at the same index,
 * and the runtime type of that entry's step picks the page fragment. The same StepNavData then
 * travels to the page in its arguments bundle.
 */
package com.lannetor.course.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannetor.course.views.LessonStepBaseFragment
import com.lannetor.course.views.QuizMetaFragment
import com.lannetor.course.views.TextStepFragment
import com.lannetor.course.views.VideoStepFragment
import com.lannetor.data.models.bo.courses.lessons.StepNavData
import com.lannetor.data.models.bo.courses.lessons.steps.QuizStep
import com.lannetor.data.models.bo.courses.lessons.steps.TextStep
import com.lannetor.data.models.bo.courses.lessons.steps.VideoStep

/** One page per step of the lesson, chosen by the step's kind. */
class TakeLessonPagerAdapter(
    fragment: Fragment,
    private val steps: List<StepNavData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = steps.size

    override fun createFragment(position: Int): Fragment {
        val navData = steps[position]
        // A step of any other kind gets a plain empty Fragment, so the pager still has a page at
        // that position.
        val page = when (navData.step) {
            is TextStep -> TextStepFragment()
            is VideoStep -> VideoStepFragment()
            is QuizStep -> QuizMetaFragment()
            else -> Fragment()
        }
        // Every page, the empty one too, gets its nav data under STEP_NAV_DATA.
        page.arguments = bundleOf(LessonStepBaseFragment.STEP_NAV_DATA to navData)
        return page
    }
}
