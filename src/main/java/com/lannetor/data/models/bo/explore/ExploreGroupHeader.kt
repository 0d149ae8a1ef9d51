/*
 * Holds a group header's title and link, plus flags for a see-all button and privacy.
 */
package com.lannetor.data.models.bo.explore

data class ExploreGroupHeader(
    val title: String,
    val link: String,
    val hasSeeAllButton: Boolean,
    val isPrivate: Boolean
)
