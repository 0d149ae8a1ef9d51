/*
 * Builds a TextStepViewModel for Koin by resolving all six of its dependencies from the scope by
 * type, with no definition parameters needed.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.TextStepViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TextStepViewModelFactory : Function2<Scope, DefinitionParameters, TextStepViewModel> {
    /**
     * Any missing registration fails at creation time.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TextStepViewModel =
        TextStepViewModel(
            sessionHolder = scope.get(),
            progressRepository = scope.get(),
            preferencesManager = scope.get(),
            syncRepository = scope.get(),
            trackerService = scope.get(),
            scormRepository = scope.get()
        )
}
