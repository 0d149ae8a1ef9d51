package com.lannetor.di

import com.lannetor.explore.viewmodels.SeeAllViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeeAllViewModelFactory : (Scope, DefinitionParameters) -> SeeAllViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SeeAllViewModel {
        // Positional get() calls, each typed by the matching SeeAllViewModel parameter.
        // Definition parameters are ignored.
        return SeeAllViewModel(scope.get(), scope.get())
    }
}
