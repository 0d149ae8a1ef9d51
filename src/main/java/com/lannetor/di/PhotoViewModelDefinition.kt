/*
 * Builds PhotoViewModel for Koin from a camera handler, a verification repository and a UI thread
 * guardian, all resolved from the scope.
 */
package com.lannetor.di

import com.lannetor.camera.CameraXHandler
import com.lannetor.personalverification.viewmodel.PhotoViewModel
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.utils.UIThreadGuardian
import org.koin.core.definition.Definition

val PhotoViewModelDefinition: Definition<PhotoViewModel> = {
    val cameraXHandler: CameraXHandler = get()
    val personalVerificationRepository: PersonalVerificationRepository = get()
    val uiThreadGuardian: UIThreadGuardian = get()
    PhotoViewModel(cameraXHandler, uiThreadGuardian, personalVerificationRepository)
}
