package com.lannetor.di

import com.lannetor.account.viewmodels.VideoQualityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a VideoQualityViewModel with preferences and context resolved from the calling Koin scope
 * by type, and ignores definition parameters.
 */
val VideoQualityViewModelDefinition: Scope.(DefinitionParameters) -> VideoQualityViewModel = {
    VideoQualityViewModel(
            preferences = get(),
            context = get()
    )
}
