package com.lannetor.di

import com.lannetor.scorm.data.ScormRepository
import com.lannetor.scorm.data.ScormRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition; the parameters are ignored, so every argument is resolved from the scope.
 */
internal object ScormRepositoryDefinition : Function2<Scope, DefinitionParameters, ScormRepository> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ScormRepository {
        // androidContext() throws unless a context was registered at startup. Building this also
        // builds ScormProgressSync, so that must not depend on ScormRepository.
        return ScormRepositoryImpl(
            apiUrls = scope.get(),
            fileDownloadManager = scope.get(),
            db = scope.get(),
            context = scope.androidContext(),
            webservice = scope.get(),
            auth = scope.get(),
            scormProgressSync = scope.get()
        )
    }
}
