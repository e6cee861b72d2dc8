package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SystemAccountManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInHost
import standin.restfs.RestFsServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class ShareAndSearchJobTest {
    private val host = StandInHost.start()

    @After
    fun tearDown() {
        host.close()
        AppStatics.forgetStorageComponent()
    }

    /** Job "online storage: share": the account's file client creates a share link on the cloud service. */
    @Test
    fun sharingAFileCreatesItsLink() {
        val cloud = StorageSignIn.signIn(host)
        val file = cloud.restFs.addFile(cloud.user, RestFsServer.ROOT, "slides.pdf", ByteArray(5))
        cloud.account.restFsClient.performContainerSync(RestFsServer.ROOT, null)
        val share = cloud.account.restFsClient.performCreateShare(file, RestFsServer.ROOT, "slides")
        assertEquals(cloud.restFs.get(cloud.user, file).shareUri, share.shareId)
    }

    /** Job "online storage: search": a search from the top folder finds the file by part of its name. */
    @Test
    fun searchFindsAFileByPartOfItsName() {
        val cloud = StorageSignIn.signIn(host)
        val folder = cloud.restFs.addFolder(cloud.user, RestFsServer.ROOT, "Taxes")
        cloud.restFs.addFile(cloud.user, folder, "tax-2025.pdf", ByteArray(5))
        val hits = cloud.account.restFsClient.performFileSearch("2025", RestFsServer.ROOT)
        assertEquals(listOf("tax-2025.pdf"), hits.map { it.info.name })
    }
}
