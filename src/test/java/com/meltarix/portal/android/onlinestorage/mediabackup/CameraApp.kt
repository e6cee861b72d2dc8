package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment

/** The camera app: saves a photo it took into the device's MediaStore (standin.media.MediaStoreProvider) and writes its bytes. */
fun takePhoto(folder: String, name: String, takenMillis: Long?, bytes: ByteArray): Uri {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        takenMillis?.let { put(MediaStore.MediaColumns.DATE_TAKEN, it) }
    })!!
    resolver.openOutputStream(uri)!!.use { it.write(bytes) }
    return uri
}
