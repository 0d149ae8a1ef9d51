/*
 * Supplies the carousel's pages. Both the page count and each position's page come from the
 * IntroPage enum, so adding, removing or reordering an entry changes the carousel with no other
 * edit.
 */
package com.lannetor.onboarding.intro

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the intro carousel, one IntroPageFragment per IntroPage, in declaration order.
 */
class IntroPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class IntroPage(val title: String, val description: String) {
        LEARN("Learn at sea", "Courses made for seafarers, on board and ashore."),
        OFFLINE("Study offline", "Save a course and keep learning without a connection."),
        QUIZ("Test yourself", "Quizzes after each lesson show what you have mastered."),
        CERTIFICATE("Get certified", "Finish a course and earn your certificate.")
    }

    override fun getItemCount(): Int = IntroPage.values().size

    /**
     * The position indexes values() directly. ViewPager2 only asks for positions below
     * getItemCount, so the index stays in range.
     */
    override fun createFragment(position: Int): Fragment =
        IntroPageFragment.newInstance(IntroPage.values()[position])
}
