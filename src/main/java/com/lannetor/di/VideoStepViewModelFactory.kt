/*
 * Builds a VideoStepViewModel for Koin; appExecutors is resolved under the "DiskIo" qualifier
 * while the other six dependencies resolve from the scope by type.
 */
package com.lannetor.di

import com.lannetor.course.viewmodels.VideoStepViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VideoStepViewModelFactory : Function2<Scope, DefinitionParameters, VideoStepViewModel> {
    /**
     * Other factories use this same qualifier, so a rename must change them all together.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoStepViewModel =
        VideoStepViewModel(
            sessionHolder = scope.get(),
            progressesRepository = scope.get(),
            videoPlayerProvider = scope.get(),
            appExecutors = scope.get(named("DiskIo")),
            preferencesManager = scope.get(),
            syncRepository = scope.get(),
            timeTrackerService = scope.get()
        )
}
