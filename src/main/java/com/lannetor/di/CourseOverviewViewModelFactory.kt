package com.lannetor.di

import com.lannetor.course.viewmodels.CourseOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseOverviewViewModelFactory : Function2<Scope, DefinitionParameters, CourseOverviewViewModel> {
    /**
     * The dependencies resolve purely by type from the scope. Unlike CourseViewModel, no course
     * id parameter is read here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseOverviewViewModel =
        CourseOverviewViewModel(
            sessionHolder = scope.get(),
            courseRepository = scope.get(),
            offlineCoursesRepository = scope.get()
        )
}
