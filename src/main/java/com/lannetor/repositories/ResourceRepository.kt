package com.lannetor.repositories

import androidx.annotation.StringRes

/**
 * Reads app resources for view models, which hold no context of their own.
 */
interface ResourceRepository {
    fun getString(@StringRes id: Int): String
}
