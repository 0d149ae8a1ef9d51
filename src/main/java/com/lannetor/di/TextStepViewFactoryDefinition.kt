/*
 * Builds TextStepViewFactory for Koin from an image loader, video and audio player providers, and
 * an ExoVideoPlayerViewUtil.
 */
package com.lannetor.di

import com.lannetor.course.views.generatetextstep.TextStepViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TextStepViewFactoryDefinition : Function2<Scope, DefinitionParameters, TextStepViewFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TextStepViewFactory {
        // Each argument is resolved by its parameter type, and a missing definition makes get()
        // throw.
        return TextStepViewFactory(
            imageLoader = scope.get(),
            videoPlayerProvider = scope.get(),
            audioPlayerProvider = scope.get(),
            exoVideoPlayerViewUtil = scope.get()
        )
    }
}
