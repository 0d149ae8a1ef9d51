/*
 * Supplies Koin with an AppAuth AuthorizationService and leaves its construction to YahooHelper,
 * using a Context resolved from the current scope; resolution fails if no Context is registered.
 */
package com.lannetor.di

import com.lannetor.onboarding.login.YahooHelper
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthorizationServiceDefinition : Function2<Scope, DefinitionParameters, AuthorizationService> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AuthorizationService {
        return YahooHelper.createAuthorizationService(
            context = scope.get()
        )
    }
}
