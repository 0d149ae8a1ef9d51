package com.lannetor.repositories

import com.lannetor.data.models.bo.profiles.ProfileData

/**
 * Each fetch reports either the profile with its courses or the error, never both.
 */
interface ProfilesRepository {
    fun fetchAuthorProfile(authorId: Int, callback: (ProfileData?, Error?) -> Unit)
    fun fetchOrganizationProfile(organizationId: Int, callback: (ProfileData?, Error?) -> Unit)
}
