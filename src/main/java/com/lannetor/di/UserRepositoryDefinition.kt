/*
 * Creates UserRepositoryImpl from the web service, preferences and session holder, each resolved
 * by type from the scope.
 */
package com.lannetor.di

import com.lannetor.repositories.UserRepository
import com.lannetor.repositories.UserRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        // No qualifier is used, so each lookup gets the default definition for its type.
        return UserRepositoryImpl(
            webservice = scope.get(),
            preferences = scope.get(),
            sessionHolder = scope.get(),
        )
    }
}
