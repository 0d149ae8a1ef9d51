/*
 * Builds AboutYourWorkLifeViewModel for Koin, resolving its single constructor argument by type
 * from the scope.
 */
package com.lannetor.di

import com.lannetor.onboarding.viewmodels.AboutYourWorkLifeViewModel
import org.koin.core.definition.Definition

val AboutYourWorkLifeViewModelDefinition: Definition<AboutYourWorkLifeViewModel> = {
    AboutYourWorkLifeViewModel(
        get()
    )
}
