/*
 * Koin definition lambda that builds a ConnectionStateMonitor from a Context in the scope and a
 * connectivity callback supplied by the caller.
 */
package com.lannetor.di

import android.content.Context

import com.lannetor.network.status.ConnectionStateMonitor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val connectionStateMonitorDefinition: Scope.(params: DefinitionParameters) -> ConnectionStateMonitor =
    lannetorFactory@{ params ->
        val onStateChange = params.component1<(hasConnection: Boolean) -> Unit>()

        ConnectionStateMonitor(
            context = get<Context>(),
            onNetworkStateChanged = onStateChange
        )
    }
