/*
 * Wraps a topic result with a divider flag that defaults to true and, being a var, can change
 * after creation.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.dto.courses.TopicIncludedDto

data class SearchTopicItem(val topic: TopicIncludedDto, var hasDivider: Boolean = true)
