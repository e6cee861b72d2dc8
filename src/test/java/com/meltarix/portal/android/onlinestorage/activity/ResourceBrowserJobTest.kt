package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ResourceBrowserJobTest {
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

    /** Job "online storage: browse": the storage's folder screen lists the folder of the cloud file service. */
    @Test
    fun browsingAFolderShowsItsFilesAndFolders() {
        val cloud = StorageSignIn.signIn(host)
        val holiday = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Holiday")
        cloud.restFs.addFolder(cloud.user, holiday, "Day 1")
        cloud.restFs.addFile(cloud.user, holiday, "notes.txt", "hi".toByteArray())
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java,
            ResourceBrowserActivity.getActivityIntent(RuntimeEnvironment.getApplication(), holiday, "Holiday")).also { screen = it }.setup().get()
        SignedIn.await { SignedIn.shownTexts(activity.window.decorView).takeIf { "notes.txt" in it && "Day 1" in it } }
    }
}
