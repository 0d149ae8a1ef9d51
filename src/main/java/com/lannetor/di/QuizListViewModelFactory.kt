/*
 * Builds a QuizListViewModel for Koin by resolving its eight dependencies from the scope by type,
 * with nothing read from definition parameters.
 */
package com.lannetor.di

import com.lannetor.course.quiz.viewmodels.QuizListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuizListViewModelFactory : Function2<Scope, DefinitionParameters, QuizListViewModel> {
    /**
     * Every type here must be registered, since each lookup runs at creation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizListViewModel =
        QuizListViewModel(
            sessionHolder = scope.get(),
            progressesRepository = scope.get(),
            quizImagesHelper = scope.get(),
            courseRepository = scope.get(),
            cameraXHandler = scope.get(),
            permissionsHandler = scope.get(),
            uiThreadGuardian = scope.get(),
            quizRepository = scope.get()
        )
}
