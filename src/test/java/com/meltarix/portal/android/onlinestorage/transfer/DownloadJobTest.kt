package com.meltarix.portal.android.onlinestorage.transfer

import android.provider.MediaStore
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.media.MediaStoreProvider
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class DownloadJobTest {
    private val host = StandInHost.start()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = StorageSignIn.end(host, screens)

    /**
     * Job "online storage: download": in the cloud tab's "all files" the user opens a file's menu and picks "download"; the
     * download worker fetches the file from the cloud service into the device's Downloads (MediaStore).
     */
    @Test
    fun aFileDownloadedFromAllFilesLandsInDownloads() {
        val cloud = StorageSignIn.signIn(host)
        val bytes = "minutes of the meeting".toByteArray()
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "minutes.txt", bytes)
        val downloads = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val allFiles = StorageSignIn.openAllFiles(StorageSignIn.openCloudTab(screens))

        StorageSignIn.tapRowMenu(allFiles.requireView(), "minutes.txt", R.id.action_download)

        // the finished download is no longer pending; its bytes are in the file the store keeps for it
        val file = StorageSignIn.awaitOnline {
            downloads.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf("_data"), "_display_name = ? AND is_pending = 0",
                arrayOf("minutes.txt"), null).use { if (it.moveToFirst()) File(it.getString(0)) else null }
        }
        assertArrayEquals(bytes, file.readBytes())
        // the download worker ends the item
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        StorageSignIn.awaitOnline { true.takeIf { queue.getNumberOfDownloadItems() == queue.getNumberOfFinishedDownloadItems() } }
    }
}
