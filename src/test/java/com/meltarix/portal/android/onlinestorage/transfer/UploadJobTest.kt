package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SystemAccountManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class UploadJobTest {
    private val host = StandInHost.start()

    @After
    fun tearDown() {
        host.close()
        AppStatics.forgetStorageComponent()
    }

    /** Job "online storage: upload": a file put in the upload queue lands in the cloud folder, bytes and all. */
    @Test
    fun aQueuedUploadLandsInTheCloudFolder() {
        val cloud = StorageSignIn.signIn(host)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "report.txt").apply { writeText("quarterly numbers") }
        val queue = ComponentProvider.getApplicationComponent().transferQueueHelper
        queue.offerUploadItem(cloud.account.accountId, RestFsServer.ROOT, Source.Manual(Uri.fromFile(file)), file.name, file.length(), null)
        queue.startTransfers()
        val uploaded = StorageSignIn.awaitOnline { cloud.restFs.find(cloud.user, RestFsServer.ROOT, "report.txt")?.takeIf { it.uploaded } }
        assertArrayEquals(file.readBytes(), uploaded.data)
    }
}
