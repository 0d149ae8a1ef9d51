/*
 * Carries a single flag saying whether the topics header shows a see-all button.
 */
package com.lannetor.data.models.bo.explore

data class ExploreTopicsHeader(
    val hasSeeAllButton: Boolean
)
