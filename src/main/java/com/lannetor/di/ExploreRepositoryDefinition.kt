/*
 * Koin definition function that constructs ExploreRepositoryImpl from the scope's database and web
 * service and the executor qualified as "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.ExploreRepository
import com.lannetor.repositories.ExploreRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ExploreRepositoryDefinition : (Scope, DefinitionParameters) -> ExploreRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExploreRepository {
        // The executor is fetched by the "DiskIo" name, so a definition registered under that
        // qualifier must exist in the scope.
        return ExploreRepositoryImpl(
            db = scope.get(),
            webservice = scope.get(),
            diskIo = scope.get(named("DiskIo")),
        )
    }
}
