/*
 * Checks how the launcher activity routes once idle(1) has passed. Without a session it starts
 * LoginActivity, which shows the intro's LEARN page; with a session it starts MainActivity. A
 * splash paused and stopped before that starts nothing.
 */
package com.lannetor

import com.lannetor.onboarding.intro.IntroPageAdapter
import com.lannetor.onboarding.views.LoginActivity
import com.lannetor.testing.AppTest
import com.lannetor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun launcherOpensTheIntroWithoutSessionAndMainWithOne() {
        Robolectric.buildActivity(EntryPointActivity::class.java).setup()
        idle(1)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        idle()
        assertTrue(screen.visibleTexts().contains(IntroPageAdapter.IntroPage.LEARN.title))

        signIn()
        // The same launcher is built again after signIn, so the stored session is the only
        // difference between the two routes.
        Robolectric.buildActivity(EntryPointActivity::class.java).setup()
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingTheSplashWithinTheSecondOpensNothing() {
        Robolectric.buildActivity(EntryPointActivity::class.java).setup().pause().stop()
        // idle(2) lets more than the splash's wait pass, so a null next activity shows that
        // stopping it dropped the pending route.
        idle(2)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
