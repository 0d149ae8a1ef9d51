/*
 * Builds a QuizPageViewModel for Koin, resolving session, sync, course and tracking dependencies
 * from the scope purely by type.
 */
package com.lannetor.di

import com.lannetor.course.quiz.viewmodels.QuizPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuizPageViewModelFactory : Function2<Scope, DefinitionParameters, QuizPageViewModel> {
    /**
     * Without a qualifier, each lookup matches the type's unnamed definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizPageViewModel =
        QuizPageViewModel(
            sessionHolder = scope.get(),
            syncRepository = scope.get(),
            courseRepository = scope.get(),
            trackerService = scope.get()
        )
}
