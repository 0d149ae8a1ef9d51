/*
 * Builds a CourseViewModel for Koin, taking the course id from the caller's definition parameters
 * and every other dependency from the scope by type.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.CourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseViewModelFactory : Function2<Scope, DefinitionParameters, CourseViewModel> {
    /**
     * The course id must be passed first, as an Int.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseViewModel =
        CourseViewModel(
            sessionHolder = scope.get(),
            courseRepository = scope.get(),
            courseId = parameters.component1<Int>(),
            uiThreadGuardian = scope.get(),
            stepsRepository = scope.get(),
            requiredActionsHandler = scope.get()
        )
}
