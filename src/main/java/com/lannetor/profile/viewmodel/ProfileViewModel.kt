/*
 * Loads one author or organization profile from ProfilesRepository and exposes the outcome as
 * LiveData of ProfileResult. fetchData posts Loading, and the repository then answers through a
 * shared callback. That callback either turns the data into a flat item list or wraps the error.
 */
package com.lannetor.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lannetor.data.models.bo.profiles.ProfileData
import com.lannetor.repositories.Error
import com.lannetor.repositories.ProfilesRepository

import java.util.ArrayList

class ProfileViewModel(
    private val profileId: Int,
    private val profileType: ProfileType,
    private val profilesRepo: ProfilesRepository
) : ViewModel() {

    private val profileLiveData = MutableLiveData<ProfileResult>()

    val profileData: LiveData<ProfileResult>
        get() = profileLiveData

    /**
     * Each call posts Loading again before refetching, and the repository callback later replaces
     * it.
     */
    fun fetchData() {
        profileLiveData.postValue(ProfileResult.ProfileLoading)
        if (profileType == ProfileType.AUTHOR) {
            profilesRepo.fetchAuthorProfile(profileId, callback)
        } else {
            profilesRepo.fetchOrganizationProfile(profileId, callback)
        }
    }

    /**
     * If both arguments are null, nothing is posted and observers stay on Loading. If both are
     * set, the data path wins.
     */
    private val callback: (profileData: ProfileData?, error: Error?) -> Unit = { profileData, error ->
        if (profileData != null) {
            processData(profileData)
        } else if (error != null) {
            processError(error)
        }
    }

    private fun processData(data: ProfileData) {
        // Flat list of mixed items; plain strings mark section separators
        val profileFields = ArrayList<Any>()
        profileFields.add(data.profile)
        // Example: with topics and two courses the list is profile, topics, divider, bio,
        // courses-header, course, course; with neither, it is only profile, divider, bio.
        data.topics?.let { profileFields.add(it) }
        profileFields.add("divider")
        profileFields.add(data.bio)
        data.courses?.let {
            profileFields.add("courses-header")
            profileFields.addAll(it)
        }
        profileLiveData.postValue(ProfileResult.ProfileFields(profileFields))
    }

    private fun processError(error: Error) {
        profileLiveData.postValue(ProfileResult.ProfileError(error))
    }
}
