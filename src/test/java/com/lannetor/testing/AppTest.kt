package com.lannetor.testing

import android.animation.ValueAnimator
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import backend.BackendServer
import com.lannetor.LannetorApp
import com.lannetor.R
import com.lannetor.data.models.Session
import com.lannetor.data.models.SessionHolder
import com.lannetor.data.models.dto.account.LoginRequestDto
import com.lannetor.data.models.dto.account.LoginUserDto
import com.lannetor.network.ApiUrls
import com.lannetor.network.LannetorApi
import com.lannetor.utils.preferences.PreferencesManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Base of the job tests: the real LannetorApp and its Koin graph, pointed at the backend stand-in
 * on the staging address that res/values/network.xml names.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val app: LannetorApp get() = ApplicationProvider.getApplicationContext()

    protected inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get()

    @Before
    fun startBackendAndChooseStaging() {
        // Animations end at once: a looping one would otherwise keep the looper busy forever.
        ValueAnimator.setDurationScale(0f)
        onlineWithValidatedInternet()
        // WorkManager runs work only in the app's default process, whose name Robolectric leaves unset.
        app.applicationInfo.processName = app.packageName
        // Robolectric does not run the manifest's androidx.startup provider.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        backend.store.reset()
        get<PreferencesManager>().setCurrentServerType(ApiUrls.ServerType.STAGING)
    }

    @After
    fun stopApp() {
        // Each test has its own application; Koin is global and would outlive it.
        stopKoin()
    }

    /** WorkManager's "connected" constraint needs a validated network, which Robolectric does not report by default. */
    private fun onlineWithValidatedInternet() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Signs in as a seeded user through the app's own API and stores the session. */
    protected fun signIn(email: String = USER_EMAIL, password: String = USER_PASSWORD): Session {
        val response = get<LannetorApi>().login(LoginRequestDto(LoginUserDto(email, password))).execute()
        val session = Session.newSession(response.body()!!.data)
        get<SessionHolder>().saveSession(session)
        return session
    }

    protected fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Runs the main looper until [condition] holds, letting background threads answer. */
    protected fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        const val USER_EMAIL = "sailor@example.com"
        const val USER_PASSWORD = "secret123"

        /** One backend for the whole run, on the port of the staging setting; reset per test. */
        val backend: BackendServer by lazy {
            val host = ApplicationProvider.getApplicationContext<LannetorApp>()
                .getString(R.string.staging_server_regular)
            BackendServer.start(host.substringAfterLast(':').toInt())
        }
    }
}
