/*
 * Assembles OfflineCoursesRepositoryImpl from eight collaborators taken from the scope: the
 * database, file download manager, cloudinaryHelper, preferences manager, scormRepository,
 * endpoints, session holder and the executor named "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.repositories.OfflineCoursesRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object OfflineCoursesRepositoryDefinition : (Scope, DefinitionParameters) -> OfflineCoursesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OfflineCoursesRepository {
        // Every argument is resolved when invoke runs, so each dependency, scormRepository
        // included, must be resolvable from this same scope at that point.
        return OfflineCoursesRepositoryImpl(
            db = scope.get(),
            fileDownloadManager = scope.get(),
            cloudinaryHelper = scope.get(),
            executor = scope.get(named("DiskIo")),
            preferencesManager = scope.get(),
            scormRepository = scope.get(),
            endpoints = scope.get(),
            sessionHolder = scope.get(),
        )
    }
}
