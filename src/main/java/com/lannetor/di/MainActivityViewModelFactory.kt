package com.lannetor.di

import com.lannetor.MainActivityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MainActivityViewModelFactory : Function2<Scope, DefinitionParameters, MainActivityViewModel> {
    /**
     * diskIo uses the "DiskIo" qualifier, which must match the name the executor is
     * registered under. The rest resolve by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainActivityViewModel =
        MainActivityViewModel(
            webservice = scope.get(),
            preferences = scope.get(),
            db = scope.get(),
            diskIo = scope.get(named("DiskIo")),
            syncRepository = scope.get(),
            workerStatusRepository = scope.get()
        )
}
