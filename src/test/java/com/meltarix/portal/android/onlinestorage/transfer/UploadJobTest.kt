package com.meltarix.portal.android.onlinestorage.transfer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class UploadJobTest {
    private val host = StandInHost.start()
    private var screen: ActivityController<ResourceBrowserActivity>? = null

    @After
    fun tearDown() {
        try {
            // the screen ends with the test (AppCompat keeps live activities in a static)
            screen?.pause()?.stop()?.destroy()
        } finally {
            StorageSignIn.end(host)
        }
    }

    /**
     * Job "online storage: upload": on a folder's screen the user picks a file (the system's file picker answers the
     * screen); the upload worker puts it into that folder of the cloud service, bytes and all.
     */
    @Test
    fun aFilePickedOnAFolderScreenLandsInThatFolder() {
        val cloud = StorageSignIn.signIn(host)
        val reports = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Reports")
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "report.txt").apply { writeText("quarterly numbers") }
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java,
            ResourceBrowserActivity.getActivityIntent(app, reports, "Reports")).also { screen = it }.setup().get()
        val folder = SignedIn.await { activity.supportFragmentManager.fragments.filterIsInstance<ExplorerFragment>().firstOrNull { it.isResumed } }

        // the file picker's answer (request 101 of the folder screen)
        folder.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val uploaded = StorageSignIn.awaitOnline { cloud.restFs.find(cloud.user, reports, "report.txt")?.takeIf { it.uploaded } }
        assertArrayEquals(file.readBytes(), uploaded.data)
        // the upload worker ends the item
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        StorageSignIn.awaitOnline { true.takeIf { queue.getNumberOfNonFinishedUploadItems(false) == 0 } }
    }
}
