/*
 * Declares the app's Koin dependency graph as six modules: app-level objects, persistence and
 * networking, repositories, qualified executors, tools and view models. Each entry only records
 * how to build a type. Koin builds singles once, on first lookup, and factories on every lookup.
 * It resolves each get() against all loaded modules at lookup time, so the order of modules here
 * does not decide construction order. Several repositories pull the DiskIo executor by qualifier
 * from the executors module. The session holder, the API URLs and the web cache all depend on the
 * shared PreferencesManager.
 */
package com.lannetor.di

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import com.lannetor.LannetorApp
import com.lannetor.cache.WebCacheManager
import com.lannetor.camera.CameraXHandler
import com.lannetor.camera.FaceAnalyzer
import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cache.WebCacheManagerImpl
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.course.RequiredActionsHandler
import com.lannetor.course.views.generatetextstep.TextStepViewFactory
import com.lannetor.course.workers.QuizImagesHelper
import com.lannetor.exoplayer.AudioPlayerProvider
import com.lannetor.exoplayer.AudioPlayerProviderImpl
import com.lannetor.exoplayer.VideoPlayerProvider
import com.lannetor.exoplayer.VideoPlayerProviderImpl
import com.lannetor.data.db.LannetorDb
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.SessionHolderIml
import com.lannetor.glide.ImageLoader
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.network.ApiUrls
import com.lannetor.network.LannetorApi
import com.lannetor.network.downloader.PRDownloadManager
import com.lannetor.network.webservice.RetrofitWebserviceImpl
import com.lannetor.network.webservice.Webservice
import com.lannetor.objects.AppExecutors
import com.lannetor.purchases.PurchasesManager
import com.lannetor.repositories.CourseCompletionsRepository
import com.lannetor.repositories.ExploreRepository
import com.lannetor.repositories.HomeRepository
import com.lannetor.repositories.OfflineCoursesRepository
import com.lannetor.repositories.HomeRepositoryImpl
import com.lannetor.repositories.CourseCompletionsRepositoryImpl
import com.lannetor.repositories.ResourceRepository
import com.lannetor.repositories.CourseRepository
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.ProgressesRepositoryImpl
import com.lannetor.repositories.QuizRepository
import com.lannetor.repositories.QuizRepositoryImpl
import com.lannetor.repositories.StepsRepository
import com.lannetor.repositories.PersonalVerificationRepository
import com.lannetor.repositories.ProfilesRepository
import com.lannetor.repositories.SeeAllRepository
import com.lannetor.repositories.SeeAllTopicsRepository
import com.lannetor.repositories.SeeAllTopicsRepositoryImpl
import com.lannetor.repositories.SyncRepository
import com.lannetor.repositories.UserRepository
import com.lannetor.repositories.QuizWebCamRepository
import com.lannetor.repositories.WorkStatusRepository
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.ExoVideoPlayerViewUtil
import com.lannetor.utils.TimeTrackerService
import com.lannetor.scorm.data.ScormProgressSync
import com.lannetor.scorm.data.ScormRepository
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.utils.preferences.PreferencesManagerImpl
import com.lannetor.workers.SyncService
import com.lannetor.network.status.ConnectionStateMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.concurrent.Executor
import net.openid.appauth.AuthorizationService

/**
 * override = true lets these definitions replace an earlier definition of the same type and
 * qualifier, instead of the clash failing when the modules are loaded.
 */
val applicationModule: Module = module(override = true) {
    // Factory reads LannetorApp.instance again on every lookup rather than caching it in Koin.
    factory<Application> {
        LannetorApp.instance
    }

    // A factory as well, so each lookup reads resources from the current application instance
    // rather than keeping the first Resources object it got.
    factory<Resources> {
        LannetorApp.instance.resources
    }

    // Built once, on first request, from the Context in the container; every consumer then shares
    // this one default preferences instance.
    single<SharedPreferences> {
        PreferenceManager.getDefaultSharedPreferences(get<Context>())
    }

    // PreferencesManager is defined in persistenceModule. The cross-module get works because Koin
    // resolves it only when SessionHolder is first requested, after all modules are loaded.
    single<SessionHolder> { SessionHolderIml(get<PreferencesManager>()) }

    single { ApiUrls(get<Context>(), get<PreferencesManager>()) }

    // Receives the same SessionHolder single that the Webservice gets, so both work with one
    // session object.
    single<WebCacheManager> {
        WebCacheManagerImpl(get<SessionHolder>(), get<PreferencesManager>())
    }
}

val persistenceModule: Module = module {

    // api() runs only once, on first lookup. Its lannetorApi is then reused by every consumer,
    // including the Webservice below.
    single<LannetorApi> {
        api().lannetorApi
    }

    // Wraps the raw API together with the cache manager and session holder; callers that ask for
    // Webservice get this wrapper, not LannetorApi itself.
    single<Webservice>{
        RetrofitWebserviceImpl(get<LannetorApi>(), get<WebCacheManager>(), get<SessionHolder>())
    }
    // A bare get() resolves to the type of the matching constructor parameter, here and on the
    // next lines.
    single<PreferencesManager> { PreferencesManagerImpl(get()) }
    single<ImageLoaderContract> { ImageLoader(androidContext(), get()) }
    // One database object for the whole process, because a single is never rebuilt.
    single { LannetorDb.create(get()) }
    single { CloudinaryHelper(get(), get()) }
    // offline downloads
    single<FileDownloadManager> { PRDownloadManager(androidContext(), get(), get(), get()) } bind PRDownloadManager::class
}

/**
 * Most repositories come from named definition values. The inline ones pass their arguments by
 * position, so each get(named("DiskIo")) must sit at the same position as the Executor parameter
 * in that constructor.
 */
val repositoriesModule: Module = module {
    single<SyncRepository>(definition = SyncRepositoryDefinition)
    single<WorkStatusRepository>(definition = WorkStatusRepositoryDefinition)
    // main tabs
    single<HomeRepository> {
        // The first three get() calls take their types from the constructor. Only the last needs
        // the DiskIo qualifier, because all three executors share the Executor type.
        HomeRepositoryImpl(
            get(),
            get(),
            get(),
            get(named("DiskIo"))
        )
    }
    single<ExploreRepository>(definition = ExploreRepositoryDefinition)
    // Sign-in and onboarding
    single<UserRepository>(definition = UserRepositoryDefinition)
    // Account
    single<CourseCompletionsRepository> {
        CourseCompletionsRepositoryImpl(get(), get(), get(named("DiskIo")))
    }
    single<ResourceRepository>(definition = ResourceRepositoryDefinition)
    // course screen
    single<CourseRepository>(definition = CourseRepositoryDefinition)
    single<StepsRepository>(definition = StepsRepositoryDefinition)
    // Takes six arguments, with the DiskIo executor second. If the ProgressesRepositoryImpl
    // constructor is reordered, the qualified get has to move to match.
    single<ProgressesRepository> { ProgressesRepositoryImpl(get(), get(named("DiskIo")), get(), get(), get(), get()) }
    // Search, see-all lists, all topics and profiles
    single<SeeAllTopicsRepository> { SeeAllTopicsRepositoryImpl(get(), get(), get(named("DiskIo"))) }
    single<ProfilesRepository>(definition = ProfilesRepositoryDefinition)
    single<SeeAllRepository>(definition = SeeAllRepositoryDefinition)
    // Identity verification
    single<PersonalVerificationRepository>(definition = PersonalVerificationRepositoryDefinition)
    // SCORM
    single<ScormRepository>(definition = ScormRepositoryDefinition)
    // offline downloads
    single<OfflineCoursesRepository>(definition = OfflineCoursesRepositoryDefinition)
    // Quizzes
    single<QuizRepository> { QuizRepositoryImpl(get(), get(named("DiskIo")), get(), get()) }
    single<QuizWebCamRepository>(definition = QuizWebCamRepositoryDefinition)
}

// Executors are told apart by their qualifier names
val executorsModule: Module = module {
    // Each get(named(...)) must use exactly the same qualifier string. An unqualified
    // get<Executor>() matches none of these three definitions.
    single<Executor>(named("DiskIo")) {
        AppExecutors.diskIO
    }
    single<Executor>(named("MainThread")) {
        AppExecutors.mainThread
    }
    single<Executor>(named("NetworkIo")) {
        AppExecutors.networkIO
    }
}

/**
 * Single entries are shared for the whole process. Factory entries hand out a new object on each
 * injection, so every requester gets its own camera handler, face analyzer, permissions handler
 * and similar helpers.
 */
val toolsModule: Module = module {
    single<PurchasesManager>(definition = PurchasesManagerDefinition)
    // main tabs
    single<UIThreadGuardian>(definition = UIThreadGuardianDefinition)
    // Sign-in and onboarding
    single<AuthorizationService>(definition = AuthorizationServiceDefinition)
    // Although the definition's name says factory, it is registered as a single, so one
    // AccountManager is shared by all callers.
    single<AccountManager>(definition = AccountManagerFactory)
    // Account
    // course screen
    factory<RequiredActionsHandler>(definition = requiredActionsHandlerDefinition)
    // Camera and face detection (identity verification and proctored quizzes)
    factory<FaceAnalyzer>(definition = faceAnalyzerDefinition)
    // A new handler per request, so two screens that each hold one never share its state.
    factory<CameraXHandler>(definition = cameraXHandlerDefinition)
    factory<PermissionsHandler>(definition = permissionsHandlerDefinition)
    // Quizzes
    single<QuizImagesHelper>(definition = QuizImagesHelperDefinition)
    // lessons
    single<VideoPlayerProvider> { VideoPlayerProviderImpl(get(), get()) }
    // A single, like the video provider above it, so every caller shares one audio player
    // provider; each of the two takes two constructor dependencies.
    single<AudioPlayerProvider> { AudioPlayerProviderImpl(get(), get()) }
    single<ExoVideoPlayerViewUtil>(definition = ExoVideoPlayerViewUtilDefinition)
    single<TimeTrackerService>(definition = TimeTrackerServiceDefinition)
    // text-step content
    factory<TextStepViewFactory>(definition = TextStepViewFactoryDefinition)
    // SCORM
    factory<ScormProgressSync>(definition = ScormProgressSyncDefinition)
    // Background sync and connectivity
    factory<SyncService>(definition = SyncServiceFactory)
    // Each injection gets its own monitor instance rather than a shared one.
    factory<ConnectionStateMonitor>(definition = connectionStateMonitorDefinition)
}

/**
 * viewModel entries are created through Android's ViewModel machinery. An owner gets the same
 * instance back until its ViewModelStore is cleared, for example across a configuration change,
 * instead of a new one on every lookup.
 */
val viewModelsModule: Module = module {
    viewModel(definition = MainActivityViewModelFactory)
    // main tabs
    viewModel(definition = HomeViewModelFactory)
    viewModel(definition = ExploreViewModelFactory)
    viewModel(definition = OfflineCoursesViewModelDefinition)
    viewModel(definition = YouViewModelDefinition)
    // Sign-in and onboarding
    viewModel(definition = LoginFragmentViewModelDefinition)
    viewModel(definition = GetStartedViewModelDefinition)
    viewModel(definition = SSOWebViewViewModelDefinition)
    viewModel(definition = ForgotPasswordViewModelDefinition)
    viewModel(definition = CreateAccountViewModelDefinition)
    viewModel(definition = AboutYourWorkLifeViewModelDefinition)
    viewModel(definition = ChooseTopicsViewModelDefinition)
    // Account
    viewModel(definition = CertificatesViewModelDefinition)
    viewModel(definition = PersonalInformationViewModelDefinition)
    viewModel(definition = EditYouViewModelDefinition)
    viewModel(definition = ConfirmDeleteAccountViewModelDefinition)
    viewModel(definition = AppSettingsViewModelDefinition)
    viewModel(definition = VideoQualityViewModelDefinition)
    // course screen
    viewModel(definition = CourseViewModelFactory)
    viewModel(definition = CourseOverviewViewModelFactory)
    viewModel(definition = CourseLearningPathViewModelFactory)
    viewModel(definition = EnrollCourseViewModelDefinition)
    viewModel(definition = ProgressViewModelDefinition)
    // lessons
    viewModel(definition = TakeLessonViewModelDefinition)
    viewModel(definition = TextStepViewModelFactory)
    viewModel(definition = VideoStepViewModelFactory)
    // Search, see-all lists, all topics and profiles
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = SeeAllTopicsViewModelFactory)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = SeeAllViewModelFactory)
    // Identity verification
    viewModel(definition = PhotoViewModelDefinition)
    viewModel(definition = SubmitVerificationViewModelDefinition)
    // SCORM
    viewModel(definition = PrepareScormViewModelDefinition)
    // Quizzes
    viewModel(definition = QuizMetaViewModelFactory)
    viewModel(definition = QuizListViewModelFactory)
    viewModel(definition = QuizPageViewModelFactory)
    viewModel(definition = QuizSummaryViewModelFactory)
    viewModel(definition = RateCourseViewModelFactory)
}
