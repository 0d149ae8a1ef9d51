/*
 * Builds GetStartedViewModel for Koin, resolving all four constructor arguments by their expected
 * types from the scope.
 */
package com.lannetor.di

import com.lannetor.onboarding.viewmodels.GetStartedViewModel
import org.koin.core.definition.Definition

val GetStartedViewModelDefinition: Definition<GetStartedViewModel> = {
    GetStartedViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
