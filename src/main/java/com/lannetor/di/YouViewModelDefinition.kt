package com.lannetor.di

import com.lannetor.account.viewmodels.YouViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a YouViewModel with userRepo and preferences resolved by type from the calling Koin
 * scope, and ignores definition parameters.
 */
val YouViewModelDefinition: Scope.(DefinitionParameters) -> YouViewModel = {
    YouViewModel(
            userRepo = get(),
            preferences = get()
    )
}
