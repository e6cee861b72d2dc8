package com.meltarix.portal.android.onlinestorage.transfer

import android.provider.MediaStore
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadResourceType
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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

    /**
     * Job "online storage: download", as queued: the user picks "download" in a file's menu in "all files"; the
     * download queue holds the file as a file of the user's own cloud (not one of an external share).
     */
    @Test
    fun aFileDownloadedFromAllFilesIsQueuedAsAnInternalFile() {
        val cloud = StorageSignIn.signIn(host)
        cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "minutes.txt", "minutes of the meeting".toByteArray())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val allFiles = StorageSignIn.openAllFiles(StorageSignIn.openCloudTab(screens))

        StorageSignIn.tapRowMenu(allFiles.requireView(), "minutes.txt", R.id.action_download)

        // the queue as the transfers screen reads it (the download waits there while the device is offline)
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        val type = SignedIn.await {
            (queue.downloadQueueCursorLoader as DbCursorLoader).loadInBackground()!!.use { rows ->
                generateSequence { rows.takeIf { it.moveToNext() } }
                    .firstOrNull { it.getString(it.getColumnIndexOrThrow("name")) == "minutes.txt" }
                    ?.let { it.getInt(it.getColumnIndexOrThrow("resourceType")) }
            }
        }
        assertEquals(DownloadResourceType.INTERNAL_FILE.value, type)
    }
}
