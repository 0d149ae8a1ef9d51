/*
 * Builds the ScormProgressSync implementation for Koin from a webservice, the DiskIo-qualified
 * dependency, auth and db, all resolved from the scope.
 */
package com.lannetor.di

import com.lannetor.scorm.data.ScormProgressSync
import com.lannetor.scorm.data.ScormProgressSyncImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ScormProgressSyncDefinition: Function2<Scope, DefinitionParameters, ScormProgressSync> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ScormProgressSync {
        // The declared return type is the interface, so this definition is bound to
        // ScormProgressSync and not to ScormProgressSyncImpl.
        return ScormProgressSyncImpl(
            webservice = scope.get(),
            diskIo = scope.get(named("DiskIo")),
            auth = scope.get(),
            db = scope.get()
        )
    }
}
