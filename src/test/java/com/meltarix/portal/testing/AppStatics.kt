package com.meltarix.portal.testing

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.modules.AbstractModulesManager
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Process statics of the app and its libraries, which on a device live as long as the process and under Robolectric
 * outlive one test's app (CI runs all test classes in one JVM). A test resets those its job uses, through here.
 */
object AppStatics {

    /** WorkManager keeps its instance in a static: this test's app gets its own, configured as the app configures it. */
    @JvmStatic
    fun freshWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /**
     * Closes a screen the test opened and lets its last frame run, so no Compose frame is left pending for a later
     * test (see [resumeFrames]).
     */
    @JvmStatic
    fun closeScreen(screen: ActivityController<*>) {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Lets Compose draw again after an earlier test. Compose asks for frames through one dispatcher for the whole
     * process (AndroidUiDispatcher.Main), which posts its frame callback to the Choreographer once and waits for it; a
     * callback still pending when an earlier test ended (a spinner animates for ever) went with that test's
     * Choreographer state, and the dispatcher would wait for ever, drawing nothing. Posts the dispatcher's callback
     * again. Call it before a test that waits for Compose content to change.
     */
    @JvmStatic
    fun resumeFrames() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            dispatcher.choreographer.postFrameCallback(field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback)
        }
    }

    /**
     * The app's mail content provider takes its database from the app's database module at its first query. Robolectric
     * creates it on the first query after the test's start, which can come from a thread of an earlier test's app before
     * this app has set up its database: the provider then read and changed that app's database for the whole test (the
     * move dialog listed the earlier test's folders). Creates the provider again for this app, as the device's start does.
     */
    @JvmStatic
    fun freshMailProvider() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(RoomMailProvider::class.java, RoomMailProvider.getAuthority(app))
    }

    /**
     * EventBus keeps its default bus in a static: a screen an earlier test left resumed is still subscribed there and
     * would take (and remove) a sticky event meant for this test's screens. This test's app gets a bus of its own.
     */
    @JvmStatic
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Drops the online storage's component (a static of its ComponentProvider); the next use builds one for this app. */
    @JvmStatic
    fun forgetStorageComponent() {
        com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.setApplicationComponent(null)
    }

    /**
     * The app builds its modules (the host's tabs) once a process, at its start: news only when the app's config and
     * an account allow it (ConfigHandler.isNewsEnabled). Builds them again, as the app's next start does.
     */
    @JvmStatic
    fun nextStartModules() {
        val app = RuntimeEnvironment.getApplication() as MailApplication
        fun method(name: String, vararg types: Class<*>) = MailApplication::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
        method("setModulesManager", AbstractModulesManager::class.java).invoke(app, method("createModulesManager").invoke(app))
    }

    /** The app enqueues its poll at its start when an account polls (MailApplication.schedulePollIfNecessary): does so again. */
    @JvmStatic
    fun nextStartPoll() {
        MailApplication::class.java.getDeclaredMethod("schedulePollIfNecessary").apply { isAccessible = true }
            .invoke(RuntimeEnvironment.getApplication())
    }
}
