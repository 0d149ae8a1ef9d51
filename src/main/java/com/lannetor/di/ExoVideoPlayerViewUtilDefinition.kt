/*
 * Gives Koin a new ExoVideoPlayerViewUtilImpl on each call, exposed as the ExoVideoPlayerViewUtil
 * interface; it resolves nothing from the scope.
 */
package com.lannetor.di

import com.lannetor.utils.ExoVideoPlayerViewUtil
import com.lannetor.utils.ExoVideoPlayerViewUtilImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExoVideoPlayerViewUtilDefinition: Function2<Scope, DefinitionParameters, ExoVideoPlayerViewUtil> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ExoVideoPlayerViewUtil {
        return ExoVideoPlayerViewUtilImpl()
    }
}
