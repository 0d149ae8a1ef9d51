/*
 * Builds a CreateAccountViewModel, resolving userRepo from the calling Koin scope by its parameter
 * type, and ignores definition parameters.
 */
package com.lannetor.di

import com.lannetor.onboarding.createaccount.CreateAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CreateAccountViewModelDefinition: Scope.(DefinitionParameters) -> CreateAccountViewModel = {
    CreateAccountViewModel(
            userRepo = get()
    )
}
