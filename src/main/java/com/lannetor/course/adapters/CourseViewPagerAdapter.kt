/*
 * Supplies a ViewPager2 with a course overview page and, once showLessons is enabled, a second
 * learning path page, and builds the mediator that titles the matching tabs. Both the tab titles
 * and createFragment map position 0 to the overview and 1 to the lessons, so the two must stay in
 * step.
 */
package com.lannetor.course.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lannetor.R
import com.lannetor.course.views.CourseLearningPathFragment
import com.lannetor.course.views.CourseOverviewFragment

class CourseViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        private const val PAGES_COUNT = 2

        fun createTabLayoutMediator(tabs: TabLayout, viewPager: ViewPager2): TabLayoutMediator {
            return TabLayoutMediator(tabs, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> tabs.resources.getString(R.string.overview_tab_title)
                    1 -> tabs.resources.getString(R.string.lessons_tab_title)
                    else -> throw IllegalStateException("This adapter only support $PAGES_COUNT views.")
                }
            }
        }
    }

    /**
     * Starts false, so only the overview page shows. Every assignment, even of the same value,
     * calls notifyDataSetChanged so that the pager re-reads getItemCount.
     */
    var showLessons = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
        if (showLessons) PAGES_COUNT else 1

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> CourseOverviewFragment()
            1 -> CourseLearningPathFragment()
            else -> throw IllegalStateException("This adapter only support $PAGES_COUNT views.")
        }
}
