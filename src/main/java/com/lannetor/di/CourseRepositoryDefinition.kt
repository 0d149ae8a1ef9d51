/*
 * Builds a CourseRepository for Koin from the calling scope's database, web service, purchases
 * manager and session holder, plus the executor registered under the "DiskIo" name.
 */
package com.lannetor.di

import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.CourseRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CourseRepositoryDefinition : (Scope, DefinitionParameters) -> CourseRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseRepository {
        // Each dependency is looked up by type when invoke runs, so a missing definition fails
        // here rather than when the module loads.
        return CourseRepositoryImpl(
            db = scope.get(),
            webService = scope.get(),
            purchasesManager = scope.get(),
            executor = scope.get(named("DiskIo")),
            sessionHolder = scope.get(),
        )
    }
}
