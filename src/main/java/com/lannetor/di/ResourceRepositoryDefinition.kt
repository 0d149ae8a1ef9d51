/*
 * Builds ResourceRepositoryImpl with nothing but the Android Context that Koin was started with.
 */
package com.lannetor.di

import com.lannetor.repositories.ResourceRepository
import com.lannetor.repositories.ResourceRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceRepositoryDefinition : (Scope, DefinitionParameters) -> ResourceRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourceRepository {
        // No typed lookup happens here, so this definition depends only on androidContext() being
        // available.
        return ResourceRepositoryImpl(
            context = scope.androidContext(),
        )
    }
}
