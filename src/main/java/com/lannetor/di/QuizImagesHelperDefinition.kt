/*
 * Wires QuizImagesHelper for Koin from four scope lookups: a Context, the DiskIo-qualified
 * dependency, cloudinary and db.
 */
package com.lannetor.di

import com.lannetor.course.workers.QuizImagesHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object QuizImagesHelperDefinition : Function2<Scope, DefinitionParameters, QuizImagesHelper> {
    /**
     * The unqualified lookups are matched by each parameter's declared type, and any missing
     * definition makes get() throw.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): QuizImagesHelper {
        // It resolves the same "DiskIo" qualifier as SyncService and
        // ScormProgressSync.
        return QuizImagesHelper(
            context = scope.get(),
            diskIo = scope.get(named("DiskIo")),
            cloudinary = scope.get(),
            db = scope.get()
        )
    }
}
