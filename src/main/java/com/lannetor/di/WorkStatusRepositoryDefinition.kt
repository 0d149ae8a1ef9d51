/*
 * Koin definition producing WorkStatusRepositoryImpl from the scope's database and the executor
 * named "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.WorkStatusRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object WorkStatusRepositoryDefinition : (Scope, DefinitionParameters) -> WorkStatusRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WorkStatusRepository {
        // The qualifier string must exactly match the name used where the executor is registered,
        // or resolution fails at this point.
        return WorkStatusRepositoryImpl(
            db = scope.get(),
            executor = scope.get(named("DiskIo"))
        )
    }
}
