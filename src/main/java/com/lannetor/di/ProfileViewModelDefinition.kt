/*
 * Builds ProfileViewModel for Koin, taking the user id and profile type from the caller's
 * injection parameters in that order and one dependency from the scope.
 */
package com.lannetor.di

import com.lannetor.profile.viewmodel.ProfileType
import com.lannetor.profile.viewmodel.ProfileViewModel
import org.koin.core.definition.Definition

val ProfileViewModelDefinition: Definition<ProfileViewModel> = { (lannetorUserId: Int, profileType: ProfileType) ->
    ProfileViewModel(
        lannetorUserId,
        profileType,
        get()
    )
}
