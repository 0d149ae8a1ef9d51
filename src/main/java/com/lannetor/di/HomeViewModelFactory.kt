/*
 * Koin factory that assembles a HomeViewModel. It reads a preview flag from the first definition
 * parameter, resolves eight dependencies from the scope without qualifiers, and passes them to the
 * constructor in the constructor's own argument order.
 */
package com.lannetor.di

import android.content.res.Resources
import com.lannetor.data.models.SessionHolder
import com.lannetor.home.HomeViewModel
import com.lannetor.repositories.HomeRepository
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.UserRepository
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.preferences.PreferencesManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : (Scope, DefinitionParameters) -> HomeViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeViewModel {
        val isPreview: Boolean = params.component1()
        val preferencesManager = scope.get<PreferencesManager>(qualifier = null, parameters = null)
        val resources = scope.get<Resources>(qualifier = null, parameters = null)
        val sessionholder = scope.get<SessionHolder>(qualifier = null, parameters = null)
        val homeRepository = scope.get<HomeRepository>(qualifier = null, parameters = null)
        val syncRepository = scope.get<SyncRepository>(qualifier = null, parameters = null)
        val userRepository = scope.get<UserRepository>(qualifier = null, parameters = null)
        // getOrNull means a missing PersonalVerificationRepository definition gives null instead
        // of failing, and the view model receives that null.
        val personalVerificationRepository = scope.getOrNull<PersonalVerificationRepository>(qualifier = null, parameters = null)
        val uiThreadGuardian = scope.get<UIThreadGuardian>(qualifier = null, parameters = null)
        // The arguments follow the constructor order, not the order used above, so the preferences
        // manager goes fourth and isPreview fifth.
        return HomeViewModel(resources, sessionholder, homeRepository, preferencesManager, isPreview, userRepository, personalVerificationRepository, syncRepository, uiThreadGuardian)
    }
}
