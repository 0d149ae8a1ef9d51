/*
 * Builds an EditYouViewModel, resolving userRepo and preferencesManager from the calling Koin
 * scope by type, and ignores definition parameters.
 */
package com.lannetor.di

import com.lannetor.account.viewmodels.EditYouViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val EditYouViewModelDefinition: Scope.(DefinitionParameters) -> EditYouViewModel = {
    EditYouViewModel(
            userRepo = get(),
            preferencesManager = get()
    )
}
