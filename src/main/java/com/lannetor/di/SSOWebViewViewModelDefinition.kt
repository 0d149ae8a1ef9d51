/*
 * Builds SSOWebViewViewModel for Koin, resolving both constructor arguments by their expected
 * types from the scope.
 */
package com.lannetor.di

import com.lannetor.onboarding.viewmodels.SSOWebViewViewModel
import org.koin.core.definition.Definition

val SSOWebViewViewModelDefinition: Definition<SSOWebViewViewModel> = {
    SSOWebViewViewModel(get(), get())
}
