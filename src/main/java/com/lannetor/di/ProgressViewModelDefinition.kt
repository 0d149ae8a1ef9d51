/*
 * Builds ProgressViewModel for Koin, resolving its three constructor arguments by expected type
 * from the scope.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.ProgressViewModel
import org.koin.core.definition.Definition

val ProgressViewModelDefinition: Definition<ProgressViewModel> = {
    ProgressViewModel(
        get(),
        get(),
        get()
    )
}
