/*
 * Builds SubmitVerificationViewModel for Koin, resolving its single constructor argument by
 * expected type from the scope.
 */
package com.lannetor.di

import com.lannetor.personalverification.viewmodel.SubmitVerificationViewModel
import org.koin.core.definition.Definition

val SubmitVerificationViewModelDefinition: Definition<SubmitVerificationViewModel> = {
    SubmitVerificationViewModel(get())
}
