/*
 * Creates a FotoapparatHelper for Koin.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.FotoapparatHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FotoapparatHelperFactory: Function2<Scope, DefinitionParameters, FotoapparatHelper> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): FotoapparatHelper {
        // The Context is found by the parameter's declared type, so a Context definition must
        // exist in the scope.
        return FotoapparatHelper(
            context = scope.get()
        )
    }
}
