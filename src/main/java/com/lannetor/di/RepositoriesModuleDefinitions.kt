/*
 * Registers the repositories as Koin singletons, each bound to its interface, so each is built
 * once on first request and then shared by every consumer. Each builder pulls its dependencies
 * from the same container: the LannetorDb, the Webservice and, for some repositories, an Executor
 * qualified as "DiskIo". All three must be defined in another module loaded with this one, or the
 * first request for a repository that needs them fails at runtime. The lambda takes effect only
 * when run with a Module as its receiver.
 */
package com.lannetor.di

import com.lannetor.data.db.LannetorDb
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.CourseCompletionsRepositoryImpl
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.CourseRepositoryImpl
import com.lannetor.repositories.ExploreRepository
import com.lannetor.repositories.ExploreRepositoryImpl
import com.lannetor.repositories.HomeRepository
import com.lannetor.repositories.HomeRepositoryImpl
import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.repositories.OfflineCoursesRepositoryImpl
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.repositories.PersonalVerificationRepositoryImpl
import com.lannetor.repositories.ProfilesRepository
import com.lannetor.repositories.ProfilesRepositoryImpl
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.ProgressesRepositoryImpl
import com.lannetor.repositories.QuizRepository
import com.lannetor.repositories.QuizRepositoryImpl
import com.lannetor.repositories.QuizWebCamRepository
import com.lannetor.repositories.QuizWebCamRepositoryImpl
import com.lannetor.repositories.ResourceRepository
import com.lannetor.repositories.ResourceRepositoryImpl
import com.lannetor.repositories.SeeAllRepository
import com.lannetor.repositories.SeeAllRepositoryImpl
import com.lannetor.repositories.SeeAllTopicsRepository
import com.lannetor.repositories.SeeAllTopicsRepositoryImpl
import com.lannetor.repositories.StepsRepository
import com.lannetor.repositories.StepsRepositoryImpl
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.SyncRepositoryImpl
import com.lannetor.repositories.UserRepository
import com.lannetor.repositories.UserRepositoryImpl
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.repositories.WorkStatusRepositoryImpl

import java.util.concurrent.Executor

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Bindings are keyed by the interface in each type argument, so callers must ask for
 * HomeRepository and the like; asking for an Impl class finds no definition.
 */
internal val repositoriesModuleDefinitions: Module.() -> Unit = {
    single<HomeRepository> {
        val database = get<LannetorDb>()
        val webservice = get<Webservice>()
        // The qualifier string must match the one used where the "DiskIo" Executor is declared,
        // because a plain get<Executor>() looks for an unqualified definition instead. The
        // explicit type on the val lets get infer Executor without a type argument.
        val executor: Executor = get(named("DiskIo"))

        HomeRepositoryImpl(database, webservice, executor)
    }

    single<ExploreRepository> {
        val database = get<LannetorDb>()
        val webservice = get<Webservice>()

        ExploreRepositoryImpl(database, webservice)
    }

    single<CourseRepository> {
        val webService = get<Webservice>()
        // The order of the get calls does not matter; only the constructor's argument order does,
        // with the database first as in the other builders.
        val database = get<LannetorDb>()

        CourseRepositoryImpl(database, webService)
    }

    single<WorkStatusRepository> {
        val webservice = get<Webservice>()
        val database = get<LannetorDb>()

        WorkStatusRepositoryImpl(database, webservice)
    }

    single<QuizWebCamRepository> {
        val webservice = get<Webservice>()
        // Built from the Webservice alone, with no executor either.
        QuizWebCamRepositoryImpl(webservice)
    }

    single<UserRepository> {
        val webservice = get<Webservice>()
        val database = get<LannetorDb>()

        UserRepositoryImpl(database, webservice)
    }

    single<SeeAllRepository> {
        // Along with QuizWebCamRepository, this is the only repository here that receives no
        // LannetorDb.
        val webservice = get<Webservice>()

        SeeAllRepositoryImpl(webservice)
    }

    single<SeeAllTopicsRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()
        val executor = get<Executor>(named("DiskIo"))

        SeeAllTopicsRepositoryImpl(db, ws, executor)
    }

    single<CourseCompletionsRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()
        val executor = get<Executor>(named("DiskIo"))

        CourseCompletionsRepositoryImpl(db, ws, executor)
    }

    single<ProgressesRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        ProgressesRepositoryImpl(db, ws)
    }

    single<QuizRepository> {
        val db = get<LannetorDb>()
        // QuizRepository is the only repository here that receives no Webservice; it is built from
        // the database and the "DiskIo" executor alone.
        val executor = get<Executor>(named("DiskIo"))

        QuizRepositoryImpl(db, executor)
    }

    single<OfflineCoursesRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        OfflineCoursesRepositoryImpl(db, ws)
    }

    single<StepsRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        StepsRepositoryImpl(db, ws)
    }

    single<ProfilesRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        ProfilesRepositoryImpl(db, ws)
    }

    single<PersonalVerificationRepository> {
        val database = get<LannetorDb>()
        val webservice = get<Webservice>()
        // This is one of five builders here that also take the "DiskIo" executor, alongside Home,
        // SeeAllTopics, CourseCompletions and Quiz.
        val executor = get<Executor>(named("DiskIo"))

        PersonalVerificationRepositoryImpl(database, webservice, executor)
    }

    single<ResourceRepository> {
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        ResourceRepositoryImpl(db, ws)
    }

    single<SyncRepository> {
        // Like most repositories here, SyncRepositoryImpl takes only the database and the
        // Webservice, with the database first.
        val db = get<LannetorDb>()
        val ws = get<Webservice>()

        SyncRepositoryImpl(db, ws)
    }
}
