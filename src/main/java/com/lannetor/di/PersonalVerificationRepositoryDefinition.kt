/*
 * Creates PersonalVerificationRepositoryImpl from the scope's web service and preferences manager
 * together with the Android Context held by Koin.
 */
package com.lannetor.di

import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.repositories.PersonalVerificationRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PersonalVerificationRepositoryDefinition : (Scope, DefinitionParameters) -> PersonalVerificationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PersonalVerificationRepository {
        // androidContext() only works if Koin was started with an Android context, and otherwise
        // this construction throws.
        return PersonalVerificationRepositoryImpl(
            webservice = scope.get(),
            context = scope.androidContext(),
            preferencesManager = scope.get(),
        )
    }
}
