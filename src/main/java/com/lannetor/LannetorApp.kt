/*
 * Sets up the application process: it starts Koin with the app's modules unless a context already
 * exists, then publishes itself as a static instance. Outside JUnit runs it also starts Firebase
 * Analytics and the push service, and in every run it connects the purchase manager. The injected
 * fields resolve lazily, so they work only after Koin is started. It also offers checks for Google
 * Play Services and tablet layout, and a delayed process restart.
 */
package com.lannetor

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.processphoenix.ProcessPhoenix
import com.lannetor.di.applicationModule
import com.lannetor.di.executorsModule
import com.lannetor.di.persistenceModule
import com.lannetor.di.repositoriesModule
import com.lannetor.di.toolsModule
import com.lannetor.di.viewModelsModule
import com.lannetor.network.ApiUrls
import com.lannetor.purchases.PurchasesManager
import com.lannetor.pushnotification.PushService
import com.lannetor.utils.isJUnitTest
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class LannetorApp : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: LannetorApp
    }

    /**
     * Resolved lazily on first access, which succeeds only once startKoin below has run.
     */
    private val apiUrls : ApiUrls by inject()
    private val purchaseManager : PurchasesManager by inject()

    override fun onCreate() {
        super.onCreate()
        // Skips setup when a Koin context already exists, because starting Koin a second time
        // throws.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(applicationContext)
                modules(
                    listOf(
                        applicationModule,
                        persistenceModule,
                        repositoriesModule,
                        executorsModule,
                        toolsModule,
                        viewModelsModule
                    )
                )
            }
        }
        instance = this

        // Test runs skip Firebase and the push service but still connect the purchase manager.
        if (!isJUnitTest) {
            FirebaseAnalytics.getInstance(applicationContext)
            startPushNotificationService()
        }

        purchaseManager.connect()
    }

    private fun startPushNotificationService() {
        PushService.start(
            applicationContext,
            apiUrls.pusherInstanceId
        )
    }

    val hasGooglePlayServices: Boolean
        get() {
            // Queried on every read of the property, not cached.
            val errorCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(applicationContext)
            return errorCode == ConnectionResult.SUCCESS
        }

    fun restartApp() {
        // The rebirth runs on the main thread 200 ms after this call returns, not immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            Intent(applicationContext, EntryPointActivity::class.java)
            ProcessPhoenix.triggerRebirth(applicationContext)
        }, 200)
    }

    fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.is_tablet)
    }
}
