/*
 * Constructs SyncService for Koin from eleven collaborators: the Context from androidContext(),
 * the DiskIo-qualified dependency and nine lookups by declared type.
 */
package com.lannetor.di

import com.lannetor.workers.SyncService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SyncServiceFactory : Function2<Scope, DefinitionParameters, SyncService> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SyncService {
        // Each get() throws if its type has no definition, so SyncService can be created only once
        // all eleven dependencies are registered.
        return SyncService(
            context = scope.androidContext(),
            webservice = scope.get(),
            quizImagesHelper = scope.get(),
            workStatusRepository = scope.get(),
            quizWebCamRepository = scope.get(),
            db = scope.get(),
            purchasesManager = scope.get(),
            diskIo = scope.get(named("DiskIo")),
            auth = scope.get(),
            uiThreadGuardian = scope.get(),
            scormProgressSync = scope.get()
        )
    }
}
