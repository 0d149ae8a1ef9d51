/*
 * Builds SyncRepositoryImpl from the Android Context that Koin holds, the scope's database and the
 * executor registered as "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.SyncRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SyncRepositoryDefinition : (Scope, DefinitionParameters) -> SyncRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncRepository {
        // This definition needs both an Android context given at Koin start and a "DiskIo"
        // executor definition, and if either is missing the construction throws.
        return SyncRepositoryImpl(
            context = scope.androidContext(),
            db = scope.get(),
            executor = scope.get(named("DiskIo"))
        )
    }
}
