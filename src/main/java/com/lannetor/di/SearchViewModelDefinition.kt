/*
 * Builds a SearchViewModel, pulling webservice, courseRepo and session from the calling Koin scope
 * by type, and ignores definition parameters.
 */
package com.lannetor.di

import com.lannetor.explore.viewmodels.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SearchViewModelDefinition: Scope.(DefinitionParameters) -> SearchViewModel = {
    SearchViewModel(
            webservice = get(),
            courseRepo = get(),
            session = get()
    )
}
