/*
 * Koin definition that builds an AppSettingsViewModel, resolving webservice, preferences and
 * context from the calling scope by type and ignoring definition parameters.
 */
package com.lannetor.di

import com.lannetor.account.viewmodels.AppSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppSettingsViewModelDefinition: Scope.(DefinitionParameters) -> AppSettingsViewModel = {
    AppSettingsViewModel(
            webservice = get(),
            preferences = get(),
            context = get()
    )
}
