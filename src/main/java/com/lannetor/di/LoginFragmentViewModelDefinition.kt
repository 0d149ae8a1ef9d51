/*
 * Builds LoginFragmentViewModel for Koin, resolving its three constructor arguments by expected
 * type from the scope.
 */
package com.lannetor.di

import com.lannetor.onboarding.login.LoginFragmentViewModel
import org.koin.core.definition.Definition

val LoginFragmentViewModelDefinition: Definition<LoginFragmentViewModel> = {
    LoginFragmentViewModel(
        get(),
        get(),
        get()
    )
}
