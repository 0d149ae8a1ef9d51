package com.lannetor.course.views

import androidx.navigation.NavDirections
import com.lannetor.data.models.bo.SeeAllCategoryHeader
import com.lannetor.explore.views.ExploreSeeAllFragment

/**
 * The courses of one topic, opened from the list of all topics.
 */
class CourseTopicSeeAllFragment : ExploreSeeAllFragment() {

    override val header: SeeAllCategoryHeader
        get() = CourseTopicSeeAllFragmentArgs.fromBundle(requireArguments()).category

    override fun courseDirections(courseId: Int): NavDirections =
        CourseTopicSeeAllFragmentDirections.actionCourseTopicSeeAllFragmentToCourseFragment(courseId)
}
