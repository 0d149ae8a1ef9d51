/*
 * Builds PersonalInformationViewModel for Koin, and each of its four constructor arguments is
 * resolved by type through get().
 */
package com.lannetor.di

import com.lannetor.account.viewmodels.PersonalInformationViewModel
import org.koin.core.definition.Definition

val PersonalInformationViewModelDefinition: Definition<PersonalInformationViewModel> = {
    PersonalInformationViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
