/*
 * Koin factory that builds a QuizMetaViewModel from nine dependencies resolved from the scope and
 * ignores its definition parameters. Each get call names its type explicitly with no qualifier and
 * no parameters, so each dependency comes from the scope's unqualified definition of that type.
 */
package com.lannetor.di

import com.lannetor.camera.CameraXHandler
import com.lannetor.course.viewmodels.QuizMetaViewModel
import com.lannetor.data.models.SessionHolder
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.QuizRepository
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.UIThreadGuardian
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuizMetaViewModelFactory : (Scope, DefinitionParameters) -> QuizMetaViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): QuizMetaViewModel {

        // Every dependency is resolved again on each invoke, so each new view model receives
        // whatever instances the scope's definitions produce at that moment.
        val courseRepository = scope.get<CourseRepository>(qualifier = null, parameters = null)
        val sessionholder = scope.get<SessionHolder>(qualifier = null, parameters = null)
        val quizRepository = scope.get<QuizRepository>(qualifier = null, parameters = null)
        val progressesRepository = scope.get<ProgressesRepository>(qualifier = null, parameters = null)
        val timeTrackerService = scope.get<TimeTrackerService>(qualifier = null, parameters = null)
        val attemptsRepository = scope.get<CourseRepository>(qualifier = null, parameters = null)
        val permissionsHandler = scope.get<PermissionsHandler>(qualifier = null, parameters = null)
        val cameraXHandler = scope.get<CameraXHandler>(qualifier = null, parameters = null)
        val uiThreadGuardian = scope.get<UIThreadGuardian>(qualifier = null, parameters = null)

        // Argument positions must match the constructor. cameraXHandler comes before
        // permissionsHandler here, which is the reverse of the order they are resolved above, and
        // attemptsRepository is sixth.
        return QuizMetaViewModel(
            courseRepository,
            sessionholder,
            quizRepository,
            progressesRepository,
            timeTrackerService,
            attemptsRepository,
            cameraXHandler,
            permissionsHandler,
            uiThreadGuardian
        )
    }
}
