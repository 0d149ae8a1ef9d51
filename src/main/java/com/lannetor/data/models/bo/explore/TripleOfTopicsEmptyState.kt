/*
 * Holds a single loaded flag that starts false and, being a var, can be set after creation.
 */
package com.lannetor.data.models.bo.explore

data class TripleOfTopicsEmptyState(
    var loaded: Boolean = false
)
