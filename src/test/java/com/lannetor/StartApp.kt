/*
 * Launches whatever activity the manifest names as launcher, lets it run for idle(1), then builds
 * the activity it started and prints that activity's class, the resumed destination of its
 * NavHostFragment if it has one, and every visible text. The only assertion is that the launcher
 * started some activity. The printed lines are the result, so this reports the reached screen
 * rather than checking it.
 */
package com.lannetor

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: runs the app from the manifest's launcher under Robolectric, with
 * the backend stand-in on loopback, and prints the screen it reaches. Not part of `mvn test`.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        // Resolving through the package manager follows the manifest, so renaming the launcher
        // needs no change here; the !! fails the run if no launcher is declared.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher
        ).setup().get()
        println("Launcher: ${splash.javaClass.simpleName} ${splash.visibleTexts()}")
        idle(1)
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("the splash opened no screen", next)
        val screen = Robolectric.buildActivity(
            Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
        ).setup().get()
        idle()
        // Null at any step leaves the destination empty, and the screen is printed without it.
        val destination = (screen as? AppCompatActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName
        println("Screen: ${screen.javaClass.simpleName}${destination?.let { " / $it" } ?: ""}")
        screen.visibleTexts().forEach { println("  $it") }
    }
}
