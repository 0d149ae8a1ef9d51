/*
 * Builds TakeLessonViewModel for Koin, resolving its single constructor argument by type from the
 * scope.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.TakeLessonViewModel
import org.koin.core.definition.Definition

val TakeLessonViewModelDefinition: Definition<TakeLessonViewModel> = {
    TakeLessonViewModel(
        get()
    )
}
