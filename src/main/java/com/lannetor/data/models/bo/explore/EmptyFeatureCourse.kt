package com.lannetor.data.models.bo.explore

/**
 * Placeholder for the featured course while none is stored; loaded turns true once a fetch ended.
 */
data class EmptyFeatureCourse(
    var loaded: Boolean = false
)
