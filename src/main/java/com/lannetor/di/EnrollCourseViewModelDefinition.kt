/*
 * Builds EnrollCourseViewModel for Koin, taking three arguments from the scope and courseId from
 * the caller.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.EnrollCourseViewModel
import org.koin.core.definition.Definition

/**
 * courseId is destructured from the first injection parameter, so callers must pass it when
 * requesting this view model.
 */
val EnrollCourseViewModelDefinition: Definition<EnrollCourseViewModel> = { (courseId: Int) ->
    EnrollCourseViewModel(
        get(),
        get(),
        get(),
        courseId
    )
}
