/*
 * Koin factory function that builds ProfilesRepositoryImpl from the web service, resolved by type,
 * and the executor registered under "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.ProfilesRepository
import com.lannetor.repositories.ProfilesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProfilesRepositoryDefinition : (Scope, DefinitionParameters) -> ProfilesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfilesRepository {
        // A new instance is built on each invoke, and whether callers share it depends on how this
        // definition is registered.
        return ProfilesRepositoryImpl(
            webservice = scope.get(),
            executor = scope.get(named("DiskIo")),
        )
    }
}
