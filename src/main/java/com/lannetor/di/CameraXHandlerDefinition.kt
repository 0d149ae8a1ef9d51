/*
 * Koin definition lambda that builds a CameraXHandlerImpl from the FaceAnalyzer resolved in the
 * calling scope and the Android context registered with Koin.
 */
package com.lannetor.di

import com.lannetor.camera.CameraXHandler
import com.lannetor.camera.CameraXHandlerImpl
import com.lannetor.camera.FaceAnalyzer

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val cameraXHandlerDefinition: Scope.(params: DefinitionParameters) -> CameraXHandler =
    lannetorFactory@{
        CameraXHandlerImpl(faceAnalyzer = get<FaceAnalyzer>(), context = androidContext())
    }
