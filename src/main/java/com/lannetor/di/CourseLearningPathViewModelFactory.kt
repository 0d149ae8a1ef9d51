/*
 * Builds a CourseLearningPathViewModel for Koin from a single dependency, the executor registered
 * under the "DiskIo" qualifier.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.CourseLearningPathViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CourseLearningPathViewModelFactory : Function2<Scope, DefinitionParameters, CourseLearningPathViewModel> {
    /**
     * That name must match its registration exactly, or creation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseLearningPathViewModel =
        CourseLearningPathViewModel(
            diskIo = scope.get(named("DiskIo"))
        )
}
