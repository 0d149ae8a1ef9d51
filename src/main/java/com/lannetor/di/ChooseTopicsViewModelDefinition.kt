/*
 * Builds ChooseTopicsViewModel for Koin, and each get() resolves one constructor argument by its
 * expected type.
 */
package com.lannetor.di

import com.lannetor.onboarding.viewmodels.ChooseTopicsViewModel
import org.koin.core.definition.Definition

val ChooseTopicsViewModelDefinition: Definition<ChooseTopicsViewModel> = {
    ChooseTopicsViewModel(
        get(),
        get()
    )
}
