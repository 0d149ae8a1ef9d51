/*
 * Gives Koin the system AccountManager by resolving a Context from the scope and passing it to
 * AccountManager.get.
 */
package com.lannetor.di

import android.accounts.AccountManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountManagerFactory: Function2<Scope, DefinitionParameters, AccountManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AccountManager {
        return AccountManager.get(scope.get())
    }
}
