package com.lannetor.di

import com.lannetor.account.viewmodels.ConfirmDeleteAccountViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored; the account manager and the Yahoo authorization service are the
 * sign-in bindings.
 */
val ConfirmDeleteAccountViewModelDefinition: Scope.(DefinitionParameters) -> ConfirmDeleteAccountViewModel = {
    ConfirmDeleteAccountViewModel(
            userRepo = get(),
            accountManager = get(),
            yahooAuthorizationService = get()
    )
}
