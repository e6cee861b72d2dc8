package com.meltarix.portal.android.onlinestorage.transfer.service

import android.net.Uri
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.transfer.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The upload queue of the online storage (the app's transfer queue, as its module wires it): order and retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class UploadQueueTest {
    private val queue get() = ComponentProvider.getApplicationComponent().transferQueueHelper
    private val account = AccountId("queue-" + System.nanoTime())

    /** The storage module's component is process-wide: this test's app gets its own, and drops it at the end. */
    @Before
    fun start() = StorageSignIn.storageOfThisApp()

    @After
    fun tearDown() = AppStatics.forgetStorageComponent()

    private fun offer(name: String, source: Source) =
        queue.offerUploadItem(account, Contract.SystemFolder.ROOT.resourceId, source, name, 3, null)

    @Test
    fun manualUploadsGoBeforePhotoBackupsAndEachInTheOrderOffered() {
        offer("IMG_1.jpg", Source.Automatic(Uri.parse("content://media/external/images/media/7"), 7, 1000, Source.PHOTO))
        offer("b.txt", Source.Manual(Uri.parse("file:///sdcard/b.txt")))
        offer("a.txt", Source.Manual(Uri.parse("file:///sdcard/a.txt")))
        val names = generateSequence { queue.peekUploadItem()?.also { queue.markUploadItemCancelled(it.dbRowId) } }.map { it.name }.toList()
        assertEquals(listOf("b.txt", "a.txt", "IMG_1.jpg"), names)
    }

    @Test
    fun aNetworkFailureIsRetriedAndAPermanentOneWaitsForARestart() {
        val id = offer("a.txt", Source.Manual(Uri.parse("file:///sdcard/a.txt")))
        val first = queue.peekUploadItem()!!
        first.incrementErrorCounter()
        first.setStatusFailed(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR)
        val retried = queue.peekUploadItem()!!
        assertEquals(id, retried.dbRowId)
        assertEquals(1, retried.errorCounter)
        retried.setStatusFailed(ErrorType.GENERAL_DATA_INCONSISTENT)
        assertNull(queue.peekUploadItem())
        queue.restartUploadItem(id)
        assertEquals(0, queue.peekUploadItem()!!.errorCounter)
    }

    @Test
    fun aFullQuotaFailsOnlyTheWaitingPhotoBackupsOfItsAccount() {
        val other = AccountId("other-" + System.nanoTime())
        queue.offerUploadItem(other, Contract.SystemFolder.ROOT.resourceId,
            Source.Automatic(Uri.parse("content://media/external/images/media/8"), 8, 1000, Source.PHOTO), "IMG_2.jpg", 3, null)
        queue.markAllPendingAutoUploadItemsAsFailed(account, ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE)
        assertEquals("IMG_2.jpg", queue.peekUploadItem()?.name)
    }
}
