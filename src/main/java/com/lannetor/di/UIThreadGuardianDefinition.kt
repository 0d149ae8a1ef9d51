/*
 * Supplies Koin with a UIThreadGuardianImpl exposed as the UIThreadGuardian interface, built
 * without arguments or any lookups in the scope.
 */
package com.lannetor.di

import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.UIThreadGuardianImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UIThreadGuardianDefinition: Function2<Scope, DefinitionParameters, UIThreadGuardian> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): UIThreadGuardian {
        return UIThreadGuardianImpl()
    }
}
