/*
 * Supplies Koin with a QuizWebCamRepository backed by the scope's database and the executor
 * qualified as "DiskIo".
 */
package com.lannetor.di

import com.lannetor.repositories.QuizWebCamRepository
import com.lannetor.repositories.QuizWebCamRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QuizWebCamRepositoryDefinition : (Scope, DefinitionParameters) -> QuizWebCamRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuizWebCamRepository {
        // If no executor is registered under that name, the lookup throws and no repository is
        // created.
        return QuizWebCamRepositoryImpl(
            db = scope.get(),
            executor = scope.get(named("DiskIo"))
        )
    }
}
