/*
 * Koin definition lambda that builds a RequiredActionsHandlerImpl from the course and
 * course-completion repositories, the "DiskIo" executor and the SessionHolder, all resolved from
 * the scope.
 */
package com.lannetor.di

import com.lannetor.course.RequiredActionsHandler
import com.lannetor.course.RequiredActionsHandlerImpl
import com.lannetor.data.models.SessionHolder
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.CourseRepository

import java.util.concurrent.Executor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val requiredActionsHandlerDefinition: Scope.(params: DefinitionParameters) -> RequiredActionsHandler =
    lannetorFactory@{
        val courseRepository = get<CourseRepository>()
        val courseCompletionsRepository = get<CourseCompletionsRepository>()
        // Uses the same "DiskIo" qualifier as the repository definitions; if no Executor is
        // registered under it, resolving this handler fails at runtime.
        val executor = get<Executor>(named("DiskIo"))
        val sessionHolder = get<SessionHolder>()

        RequiredActionsHandlerImpl(
            courseRepository = courseRepository,
            courseCompletionsRepository = courseCompletionsRepository,
            diskIo = executor,
            sessionHolder = sessionHolder
        )
    }
