package com.meltarix.portal.android.onlinestorage.mediabackup

import android.net.Uri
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
import standin.media.MediaStoreProvider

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
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val old = takePhoto("DCIM/Camera/", "old.jpg", 1_000, ByteArray(1))
        takePhoto("Pictures/Screenshots/", "screen.jpg", 2_000, ByteArray(1))
        val fresh = takePhoto("DCIM/Camera/", "new.jpg", 3_000, ByteArray(1)).lastPathSegment!!.toLong()
        val burst = takePhoto("DCIM/Camera/Burst/", "burst.jpg", null, ByteArray(1))
        val lastSeen = old.lastPathSegment!!.toLong()
        val uploader = MediaUploader()
        val app = RuntimeEnvironment.getApplication()

        val inFolder = mutableListOf<Source>()
        val newest = uploader.retrieveCursorOfMediaInBucket(app, images, column(old, "bucket_id"), lastSeen).use { uploader.addMediaToUpload(it, inFolder, Source.PHOTO, images) }
        assertEquals(listOf(fresh), inFolder.map { it.mediaId })
        assertEquals(fresh, newest)
        assertEquals(3_000L, inFolder[0].dateTaken)

        val withSubfolders = mutableListOf<Source>()
        uploader.retrieveCursorOfMediaInBucketIncludingSubfolders(app, images, "DCIM/Camera/", lastSeen)
            .use { uploader.addMediaToUpload(it, withSubfolders, Source.PHOTO, images) }
        assertEquals(listOf(fresh, burst.lastPathSegment!!.toLong()), withSubfolders.map { it.mediaId })
        // no date taken: the date the photo was added stands in (kept in seconds, as MediaStore gives it, for a JPEG)
        assertEquals(column(burst, "date_added"), withSubfolders[1].dateTaken)
    }

    private fun column(row: Uri, name: String) =
        RuntimeEnvironment.getApplication().contentResolver.query(row, arrayOf(name), null, null, null)!!.use { it.moveToFirst(); it.getLong(0) }
}
