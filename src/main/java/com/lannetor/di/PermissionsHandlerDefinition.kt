/*
 * Koin definition lambda that builds a PermissionsHandlerImpl without resolving anything from the
 * scope; any definition parameters are ignored.
 */
package com.lannetor.di

import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.PermissionsHandlerImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val permissionsHandlerDefinition: Scope.(params: DefinitionParameters) -> PermissionsHandler =
    lannetorFactory@{
        PermissionsHandlerImpl()
    }
