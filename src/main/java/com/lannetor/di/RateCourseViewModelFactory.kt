/*
 * Builds a RateCourseViewModel for Koin from just a course repository and a session holder, both
 * resolved from the scope by type.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.RateCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RateCourseViewModelFactory : Function2<Scope, DefinitionParameters, RateCourseViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RateCourseViewModel =
        RateCourseViewModel(
            courseRepository = scope.get(),
            sessionHolder = scope.get()
        )
}
