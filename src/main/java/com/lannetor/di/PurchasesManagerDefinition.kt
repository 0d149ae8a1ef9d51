package com.lannetor.di

import com.lannetor.purchases.PurchasesManager
import com.lannetor.purchases.PurchasesManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PurchasesManagerDefinition: Function2<Scope, DefinitionParameters, PurchasesManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): PurchasesManager {
        // Only context and session are injected; construction throws if either type has no
        // definition.
        return PurchasesManagerImpl(
            context = scope.get(),
            session = scope.get()
        )
    }
}
