/*
 * Builds OfflineCoursesViewModel for Koin, resolving its three constructor arguments by expected
 * type from the scope.
 */
package com.lannetor.di

import com.lannetor.offline.OfflineCoursesViewModel
import org.koin.core.definition.Definition

val OfflineCoursesViewModelDefinition: Definition<OfflineCoursesViewModel> = {
    OfflineCoursesViewModel(
        get(),
        get(),
        get()
    )
}
