/*
 * Constructs SeeAllRepositoryImpl for Koin from the database, web service and "DiskIo" executor
 * found in the calling scope.
 */
package com.lannetor.di

import com.lannetor.repositories.SeeAllRepository
import com.lannetor.repositories.SeeAllRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SeeAllRepositoryDefinition : (Scope, DefinitionParameters) -> SeeAllRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeeAllRepository {
        // Each get() takes its type from the matching constructor parameter, so changing a
        // parameter's type changes what Koin looks up.
        return SeeAllRepositoryImpl(
            db = scope.get(),
            webservice = scope.get(),
            diskIo = scope.get(named("DiskIo")),
        )
    }
}
