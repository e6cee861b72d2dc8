package com.meltarix.portal.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class HostActivityStartTest {

    /** Job: the app start: the launcher HostActivity, with no account yet, hands on to the login screen, which shows. */
    @Test
    fun launcherActivityStartsAndShowsFirstScreen() {
        // Frames run only as the test moves the clock (the login screen's spinner animates for ever).
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
        val host = Robolectric.buildActivity(HostActivity::class.java).create().get()
        // With no account the host starts the login and finishes (a device then skips onStart).
        assertTrue(host.isFinishing)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(WebLoginMainActivity::class.java.name, next.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next)
        val first = screen.setup().get()
        var texts = emptyList<String>()
        val until = System.currentTimeMillis() + 20_000
        while (texts.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = visibleTexts(first.window.decorView)
        }
        println("First screen: ${first.javaClass.simpleName}")
        texts.forEach { println("  | $it") }
        assertTrue(texts.isNotEmpty())
        AppStatics.closeScreen(screen)
    }

    /** The texts a user sees: of text views, and of Compose content (its semantics tree). */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> SignedIn.composeTexts(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
