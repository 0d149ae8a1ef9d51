/*
 * Registers shared helper services, such as camera, permissions, SCORM progress, sync, purchases
 * and time tracking, in whichever Koin module applies this lambda. Factory entries yield a new
 * instance on every lookup, while single entries keep one instance per container. Every
 * constructor argument is resolved by type from the same graph, so each required type must be
 * bound somewhere in the application's modules.
 */
package com.lannetor.di

import android.accounts.AccountManager
import com.lannetor.camera.CameraXHandler
import com.lannetor.camera.CameraXHandlerImpl
import com.lannetor.camera.FaceAnalyzer
import com.lannetor.camera.FaceAnalyzerImpl
import com.lannetor.course.RequiredActionsHandler
import com.lannetor.course.RequiredActionsHandlerImpl
import com.lannetor.course.viewmodels.FotoapparatHelper
import com.lannetor.course.views.generatetextstep.TextStepViewFactory
import com.lannetor.course.workers.QuizImagesHelper
import com.lannetor.network.status.ConnectionStateMonitor
import com.lannetor.purchases.PurchasesManager
import com.lannetor.scorm.data.ScormProgressSync
import com.lannetor.scorm.data.ScormProgressSyncImpl
import com.lannetor.scorm.data.ScormRepository
import com.lannetor.scorm.data.ScormRepositoryImpl
import com.lannetor.utils.ExoVideoPlayerViewUtil
import com.lannetor.utils.ExoVideoPlayerViewUtilImpl
import com.lannetor.utils.PermissionsHandler
import com.lannetor.utils.PermissionsHandlerImpl
import com.lannetor.utils.TimeTrackerService
import com.lannetor.utils.TimeTrackerServiceImpl
import com.lannetor.utils.UIThreadGuardian
import com.lannetor.utils.UIThreadGuardianImpl
import com.lannetor.workers.SyncService
import net.openid.appauth.AuthorizationService
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val ToolsModuleDeclaration: Module.() -> Unit = {
    factory<ConnectionStateMonitor> { params -> ConnectionStateMonitor(get(), params.component1<(Boolean) -> Unit>()) }
    factory<FotoapparatHelper> { FotoapparatHelper(get()) }
    single<QuizImagesHelper>(createdAtStart = false) { QuizImagesHelper(get(), get(named("DiskIo")), get(), get()) }
    factory<AccountManager> { AccountManager.get(get()) }
    factory<AuthorizationService> { AuthorizationService(get()) }
    factory<TextStepViewFactory> { TextStepViewFactory(get(), get(), get(), get()) }
    single<PurchasesManager>(createdAtStart = false) { PurchasesManager(get(), get()) }
    single<UIThreadGuardian> { UIThreadGuardianImpl() }
    single<TimeTrackerService> { TimeTrackerServiceImpl() }
    factory<CameraXHandler> { CameraXHandlerImpl(get(), get()) }
    factory<PermissionsHandler> { PermissionsHandlerImpl() }
    factory<FaceAnalyzer> { FaceAnalyzerImpl() }
    factory<RequiredActionsHandler> { RequiredActionsHandlerImpl(get(), get(), get(named("DiskIo")), get()) }
    single<ScormRepository> {ScormRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    factory<SyncService> { SyncService(get(), get(), get(), get(), get(), get(), get(), get(named("DiskIo")), get(), get(), get()) }
    factory<ScormProgressSync> { ScormProgressSyncImpl(get(), get(named("DiskIo")), get(), get()) }

    single<ExoVideoPlayerViewUtil>(createdAtStart = false) { ExoVideoPlayerViewUtilImpl() }

}
