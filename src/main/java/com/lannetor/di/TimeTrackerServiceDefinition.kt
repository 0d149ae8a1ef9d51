/*
 * Provides Koin with a TimeTrackerServiceImpl bound as the TimeTrackerService interface, created
 * with no constructor arguments and no lookups in the scope.
 */
package com.lannetor.di

import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.TimeTrackerServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeTrackerServiceDefinition: Function2<Scope, DefinitionParameters, TimeTrackerService> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TimeTrackerService {
        return TimeTrackerServiceImpl()
    }
}
