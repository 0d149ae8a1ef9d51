/*
 * Builds PrepareScormViewModel for Koin, resolving its three constructor arguments by expected
 * type from the scope.
 */
package com.lannetor.di

import com.lannetor.scorm.views.PrepareScormViewModel
import org.koin.core.definition.Definition

val PrepareScormViewModelDefinition: Definition<PrepareScormViewModel> = {
    PrepareScormViewModel(
        get(),
        get(),
        get()
    )
}
