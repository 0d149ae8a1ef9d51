/*
 * Builds a SeeAllTopicsViewModel for Koin, resolving its session and topics repository from the
 * scope by type.
 */
package com.lannetor.di

import com.lannetor.explore.viewmodels.SeeAllTopicsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeeAllTopicsViewModelFactory : Function2<Scope, DefinitionParameters, SeeAllTopicsViewModel> {
    /**
     * Nothing is read from parameters, so callers need pass none.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SeeAllTopicsViewModel =
        SeeAllTopicsViewModel(
            session = scope.get(),
            topicsRepo = scope.get()
        )
}
