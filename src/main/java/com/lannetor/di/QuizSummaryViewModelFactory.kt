/*
 * Builds a QuizSummaryViewModel for Koin; the disk executor comes from the "DiskIo" qualifier and
 * the remaining six dependencies resolve by type.
 */
package com.lannetor.di

import com.lannetor.course.quiz.viewmodels.QuizSummaryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QuizSummaryViewModelFactory : Function2<Scope, DefinitionParameters, QuizSummaryViewModel> {
    /**
     * Named arguments make the order of arguments irrelevant, but the qualifier string must still
     * match the executor's registration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizSummaryViewModel =
        QuizSummaryViewModel(
            diskIo = scope.get(named("DiskIo")),
            quizRepository = scope.get(),
            courseRepository = scope.get(),
            sessionHolder = scope.get(),
            syncRepository = scope.get(),
            timeTrackerService = scope.get(),
            uiThreadGuardian = scope.get()
        )
}
