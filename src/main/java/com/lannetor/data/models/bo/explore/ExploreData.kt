/*
 * Bundles groups, topics and an optional featured course into one value, and keeps a shared
 * instance that holds none of them.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.bo.courses.GroupItem
import com.lannetor.data.models.bo.courses.Topic

data class ExploreData(
    val groups: List<GroupItem>,
    val topics: List<Topic>,
    val featureCourse: CourseItem?
) {
    /**
     * True only if both lists are empty and featureCourse is null; any single group, topic or
     * course makes it false.
     */
    fun isEmpty(): Boolean {
        return groups.isEmpty() && topics.isEmpty() && featureCourse == null
    }

    companion object {
        val empty = ExploreData(
            groups = emptyList(),
            topics = emptyList(),
            featureCourse = null
        )
    }
}
