/*
 * Koin definition lambda that builds a FaceAnalyzerImpl, takes nothing from the scope and ignores
 * its parameters.
 */
package com.lannetor.di

import com.lannetor.camera.FaceAnalyzer
import com.lannetor.camera.FaceAnalyzerImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val faceAnalyzerDefinition: Scope.(params: DefinitionParameters) -> FaceAnalyzer =
    lannetorFactory@{
        FaceAnalyzerImpl()
    }
