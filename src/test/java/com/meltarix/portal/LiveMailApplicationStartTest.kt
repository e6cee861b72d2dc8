package com.meltarix.portal

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.news.push.NewsPushHandler
import com.meltarix.portal.pcl.RequestPCLWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Rules of the app start: the Dagger component, MailApplication.onCreate to its end, the modules it sets up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class LiveMailApplicationStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as LiveMailApplication

    @Test
    fun componentBuildsAndInjectsTheApplication() {
        val component = ComponentProvider.getApplicationComponent()
        assertSame(app, component.mailApplication)
        // The members onCreate injects are the component's own.
        assertSame(component.preferences, app.preferences)
    }

    @Test
    fun onCreateRunsToItsEndAndSchedulesTheJobs() {
        // The last worker scheduleJobs enqueues, near the end of onCreate.
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SendBrainPixelWorker").get(10, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.ENQUEUED, infos.single().state)
        // Mail is always the first tab.
        assertEquals(0, app.modulesManager.getIndexOfTab(ModuleType.MAIL))
    }

    @Test
    fun modulesManagerIsBuiltOnlyOnce() {
        val first = app.modulesManager
        app.initAfterOnCreate()
        assertSame(first, app.modulesManager)
    }

    @Test
    fun pushMessageIsClaimedOnlyByTheModuleOfItsType() {
        val modules = app.modulesManager
        assertTrue(modules.passPushMessageToAllModules(Intent().putExtra("type", NewsPushHandler.PUSH_TYPE_NEWS)))
        assertFalse(modules.passPushMessageToAllModules(Intent().putExtra("type", "UNKNOWN")))
        // The mail module supports the empty type: an empty or missing type is nobody's.
        assertFalse(modules.passPushMessageToAllModules(Intent().putExtra("type", "")))
        assertFalse(modules.passPushMessageToAllModules(Intent()))
    }

    @Test
    fun aDelayedPclRequestKeepsThePeriodicPclRefresh() {
        val work = WorkManager.getInstance(app)
        val periodic = work.getWorkInfosForUniqueWork("RequestPCLWorker").get(10, TimeUnit.SECONDS).single().id
        RequestPCLWorker.Enqueuer(app).enqueueDelayed()
        val state = work.getWorkInfoById(periodic).get(10, TimeUnit.SECONDS)?.state
        assertTrue("periodic PCL refresh: $state", state != null && !state.isFinished)
    }

    @Test
    fun cloudPushWithNullShareDataIsClaimedWithoutThrowing() {
        val cloudData = """{"timestamp":1,"onlinestorageServiceId":"os-1","dataType":"WRITABLE_SHARE","data":null}"""
        assertTrue(app.modulesManager.passPushMessageToAllModules(
            Intent().putExtra("type", FileModule.CLOUD_STORAGE).putExtra(PushMessageHandler.CLOUD_DATA_KEY, cloudData)))
    }
}
