package com.meltarix.portal.android.onlinestorage.mediabackup

import android.provider.MediaStore
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.android.onlinestorage.StorageSignIn
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.android.onlinestorage.transfer.Source
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which photos the photo backup picks from the device's MediaStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class PhotoBackupSelectionTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** The storage module's component is process-wide: this test's app gets its own, and drops it at the end. */
    @Before
    fun start() = StorageSignIn.storageOfThisApp()

    @After
    fun tearDown() = AppStatics.forgetStorageComponent()

    @Test
    fun onlyPhotosNewerThanTheLastBackedUpOneOfTheFolderArePicked() {
        val store = Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        val lastSeen = store.addPhoto("DCIM/Camera/", 11, "old.jpg", 1_000, ByteArray(1)).lastPathSegment!!.toLong()
        store.addPhoto("Pictures/Screenshots/", 22, "screen.jpg", 2_000, ByteArray(1))
        val fresh = store.addPhoto("DCIM/Camera/", 11, "new.jpg", 3_000, ByteArray(1)).lastPathSegment!!.toLong()
        val burst = store.addPhoto("DCIM/Camera/Burst/", 33, "burst.jpg", 0, ByteArray(1), addedSeconds = 1_700_000_000).lastPathSegment!!.toLong()
        val uploader = MediaUploader()
        val app = RuntimeEnvironment.getApplication()

        val inFolder = mutableListOf<Source>()
        val newest = uploader.retrieveCursorOfMediaInBucket(app, images, 11L, lastSeen).use { uploader.addMediaToUpload(it, inFolder, Source.PHOTO, images) }
        assertEquals(listOf(fresh), inFolder.map { it.mediaId })
        assertEquals(fresh, newest)
        assertEquals(3_000L, inFolder[0].dateTaken)

        val withSubfolders = mutableListOf<Source>()
        uploader.retrieveCursorOfMediaInBucketIncludingSubfolders(app, images, "DCIM/Camera/", lastSeen)
            .use { uploader.addMediaToUpload(it, withSubfolders, Source.PHOTO, images) }
        assertEquals(listOf(fresh, burst), withSubfolders.map { it.mediaId })
        // no date taken: the date the photo was added stands in (kept in seconds, as MediaStore gives it, for a JPEG)
        assertEquals(1_700_000_000L, withSubfolders[1].dateTaken)
    }
}
