/*
 * Creates ForgotPasswordViewModel for Koin, and because its constructor takes no arguments nothing
 * is resolved.
 */
package com.lannetor.di

import com.lannetor.onboarding.viewmodels.ForgotPasswordViewModel
import org.koin.core.definition.Definition

val ForgotPasswordViewModelDefinition: Definition<ForgotPasswordViewModel> = {
    ForgotPasswordViewModel()
}
