package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's MediaStore for tests (Robolectric has none): images, videos and downloads of the external volume in one
 * SQLite table, queried with the app's own selections; each row's bytes in a file.
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _display_name TEXT, relative_path TEXT, " +
            "bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER, mime_type TEXT, _size INTEGER, " +
            "is_pending INTEGER DEFAULT 0, _data TEXT)")
        return true
    }

    private fun kind(uri: Uri) = uri.pathSegments[1]

    private fun where(uri: Uri, selection: String?): String {
        val id = uri.lastPathSegment?.toLongOrNull()
        return "kind = '" + kind(uri).replace("'", "") + "'" + (if (id != null) " AND _id = $id" else "") +
            (if (selection.isNullOrEmpty()) "" else " AND ($selection)")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query("files", projection, where(uri, selection), args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        v.put("kind", kind(uri))
        val id = db.insert("files", null, v)
        if (v.getAsString("_data") == null) {
            db.execSQL("UPDATE files SET _data = ? WHERE _id = ?", arrayOf<Any>(File(context!!.cacheDir, "media-$id").path, id))
        }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update("files", values, where(uri, selection), args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("files", where(uri, selection), args)

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path).apply { if (!exists()) createNewFile() }, ParcelFileDescriptor.parseMode(mode))
    }

    /** A photo taken by the camera app: a row in its bucket and the photo's bytes. */
    fun addPhoto(folder: String, bucketId: Long, name: String, takenMillis: Long, bytes: ByteArray, addedSeconds: Long = takenMillis / 1000): Uri {
        val uri = insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", name); put("relative_path", folder); put("bucket_id", bucketId)
            put("bucket_display_name", folder.trimEnd('/').substringAfterLast('/')); put("datetaken", takenMillis)
            put("date_added", addedSeconds); put("mime_type", "image/jpeg"); put("_size", bytes.size)
        })
        File(query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }).writeBytes(bytes)
        return uri
    }
}
