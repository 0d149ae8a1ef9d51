/*
 * Supplies the NavDirections for the one action leaving the all-topics screen, pairing its action
 * id with arguments built by CourseTopicSeeAllFragmentArgs.
 */
package com.lannetor.explore.views

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetor.R
import com.lannetor.course.views.CourseTopicSeeAllFragmentArgs
import com.lannetor.data.models.bo.SeeAllCategoryHeader

/**
 * Only the companion factory creates these directions.
 */
class SeeAllTopicsFragmentDirections private constructor() {
    private data class ActionSeeAllTopicsFragmentToCourseTopicSeeAllFragment(
        val category: SeeAllCategoryHeader
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_seeAllTopicsFragment_to_courseTopicSeeAllFragment

        /**
         * Bundle building is delegated to the target's Args class, so the argument keys match what
         * that screen reads back.
         */
        override fun getArguments(): Bundle = CourseTopicSeeAllFragmentArgs(category).toBundle()
    }

    companion object {
        fun actionSeeAllTopicsFragmentToCourseTopicSeeAllFragment(category: SeeAllCategoryHeader): NavDirections =
            ActionSeeAllTopicsFragmentToCourseTopicSeeAllFragment(category)
    }
}
