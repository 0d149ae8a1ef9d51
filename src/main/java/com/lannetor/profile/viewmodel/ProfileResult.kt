/*
 * The three states a profile load posts: loading, repository error, or ready display items.
 */
package com.lannetor.profile.viewmodel

import com.lannetor.repositories.Error

sealed class ProfileResult {
    object ProfileLoading : ProfileResult()
    data class ProfileError(val error: Error) : ProfileResult()
    data class ProfileFields(val fields: List<Any>) : ProfileResult()
}
