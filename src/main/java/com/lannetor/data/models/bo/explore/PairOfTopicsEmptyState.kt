package com.lannetor.data.models.bo.explore

/**
 * Placeholder row of two topics; loaded turns true once a fetch ended.
 */
data class PairOfTopicsEmptyState(
    var loaded: Boolean = false
)
