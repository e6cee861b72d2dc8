package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ResourceBrowserJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "online storage: browse": on the cloud tab the user picks "all files" in the drawer and opens a folder; the
     * screens list the files and folders of the cloud file service.
     */
    @Test
    fun browsingAFolderShowsItsFilesAndFolders() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        cloud.restFs.addFolder(cloud.user, holiday, "Day 1")
        cloud.restFs.addFile(cloud.user, holiday, "notes.txt", "hi".toByteArray())
        val activity = StorageSignIn.openCloudTab(screens)

        val allFiles = StorageSignIn.openAllFiles(activity)
        SignedIn.await { StorageSignIn.rowOf(allFiles.requireView(), "Holiday") }.performClick()

        SignedIn.await { SignedIn.shownTexts(activity.window.decorView).takeIf { "notes.txt" in it && "Day 1" in it } }
    }
}
