/*
 * Builds an ExploreViewModel for Koin from two dependencies resolved from the scope plus a preview
 * flag.
 */
package com.lannetor.di

import com.lannetor.explore.viewmodels.ExploreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreViewModelFactory : (Scope, DefinitionParameters) -> ExploreViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): ExploreViewModel {
        // The caller must pass the preview flag as the first definition parameter.
        val isPreview: Boolean = params.component1()
        return ExploreViewModel(
            scope.get(),
            scope.get(),
            isPreview
        )
    }
}
