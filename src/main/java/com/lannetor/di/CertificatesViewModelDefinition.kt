/*
 * Builds a CertificatesViewModel for Koin, resolving its session holder, both course repositories
 * and UI-thread guardian from the calling scope by type, ignoring definition parameters.
 */
package com.lannetor.di

import com.lannetor.account.viewmodels.CertificatesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CertificatesViewModelDefinition: Scope.(DefinitionParameters) -> CertificatesViewModel = {
    CertificatesViewModel(
            sessionHolder = get(),
            courseCompletionsRepository = get(),
            courseRepository = get(),
            uiThreadGuardian = get()
    )
}
