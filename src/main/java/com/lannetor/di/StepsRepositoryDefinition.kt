/*
 * Koin definition that wires StepsRepositoryImpl to the database, the session holder and the
 * executor qualified as "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.StepsRepository
import com.lannetor.repositories.StepsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object StepsRepositoryDefinition : (Scope, DefinitionParameters) -> StepsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StepsRepository {
        // Lookups run in argument order, so a failure resolving db stops before the executor or
        // the session holder is requested.
        return StepsRepositoryImpl(
            db = scope.get(),
            executor = scope.get(named("DiskIo")),
            sessionHolder = scope.get()
        )
    }
}
