/*
 * Serves one locally stored file to other apps, rebuilding its description from the URI's query
 * parameters on every call, with no state kept between calls. query, getType and openFile each
 * read that description. query and openFile turn it into a Resource and, with an AccountId built
 * from the same URI, ask FileUtils for the local file. query answers with a one-row name and size
 * cursor, getType resolves a MIME type, and openFile opens a descriptor whose flags come from
 * modeToMode. attachInfo rejects a wrong manifest setup before any request is served; inserts and
 * updates throw, and delete changes nothing.
 */
package com.meltarix.portal.android.onlinestorage.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.text.TextUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * Content provider that serves a single resource file to other apps.
 *
 * The resource is described by the query parameters of the URI ("resourceURI", "name", "mimetype",
 * "contentETag"). The provider must not be exported and must be registered with "grantUriPermissions",
 * so access is only possible through granted uri permissions.
 */

class ResourcesContentProvider : ContentProvider() {

    /**
     * The system calls this when attaching the provider, so an exported declaration or a missing
     * grantUriPermissions flag throws a SecurityException before query or openFile can ever run.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)

        if (info.exported)
            throw SecurityException("Provider must not be exported")

        if (!info.grantUriPermissions)
            throw SecurityException("Provider must grant uri permissions")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // The cursor always has DISPLAY_NAME and SIZE and exactly one row, whatever projection,
        // selection or sort order the caller passes.
        val mc = MatrixCursor(COLUMNS)
        mc.addRow(arrayOf<Any?>(uri.getQueryParameter("name"), getFileSizeFromUriOrFile(uri)))
        return mc
    }

    /**
     * Gives 0 when FileUtils returns no file, so a query for a missing file still succeeds with
     * size 0; a URI lacking resourceURI or name throws a NullPointerException inside
     * createResourceOutOfUri instead.
     */
    private fun getFileSizeFromUriOrFile(uri: Uri): Long {
        val file: File? = FileUtils.getFileForUri(AccountId(uri), createResourceOutOfUri(uri))
        return if (file != null) file.length() else 0
    }

    override fun getType(uri: Uri): String? {
        val name = uri.getQueryParameter("name")
        val originMimeType = uri.getQueryParameter("mimetype")
        // Both parameters may be absent and arrive as null; a null or empty result falls back to
        // the generic binary type on the next line.
        val mimeType = FileUtils.tryGettingSystemSupportedMimeType(context!!, originMimeType, name)
        return if (TextUtils.isEmpty(mimeType)) "application/octet-stream" else mimeType
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("No external inserts")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException("No external updates")
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {

        // Same URI-to-Resource path as query, so a missing resourceURI or name fails here before
        // any file lookup, and a missing file becomes FileNotFoundException.
        val resource = createResourceOutOfUri(uri)

        val file = FileUtils.getFileForUri(AccountId(uri), resource)

        if (file != null) {
            // For example "r" opens read-only, "rwt" opens read-write and truncates, and an
            // unrecognised mode such as "x" throws IllegalArgumentException from modeToMode.
            return ParcelFileDescriptor.open(file, modeToMode(mode))
        } else {
            throw FileNotFoundException("File: ${resource.name} not found")
        }
    }

    /**
     * Only resourceURI, name (passed twice), mimetype and contentETag come from the URI, the type
     * is fixed to FILE, and every other argument is a constant.
     */
    private fun createResourceOutOfUri(uri: Uri): Resource {
        return Resource(
            uri.getQueryParameter("resourceURI")!!,
            uri.getQueryParameter("name")!!,
            uri.getQueryParameter("name")!!,
            uri.getQueryParameter("mimetype"),
            ResourceType.FILE,
            uri.getQueryParameter("contentETag"),
            null,
            -1L,
            false,
            null,
            null,
            0L,
            null,
            "",
            false,
            0L,
            false,
            "",
            0L,
            0L,
            null
        )
    }

    /**
     * Reports zero deleted rows without touching any file, while insert and update throw instead.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * Nothing to set up; returning true reports a successful load.
     */
    override fun onCreate(): Boolean {
        return true
    }

    companion object {
        private val COLUMNS = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)

        /**
         * Maps the mode string passed to openFile onto ParcelFileDescriptor flags: "w" and "wt"
         * both truncate, "wa" appends, "rw" creates without truncating.
         */
        private fun modeToMode(mode: String): Int {
            val modeBits: Int
            if ("r" == mode) {
                modeBits = ParcelFileDescriptor.MODE_READ_ONLY
            } else if ("w" == mode || "wt" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE
                        or ParcelFileDescriptor.MODE_TRUNCATE)
            } else if ("wa" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE
                        or ParcelFileDescriptor.MODE_APPEND)
            } else if ("rw" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_READ_WRITE
                        or ParcelFileDescriptor.MODE_CREATE)
            } else if ("rwt" == mode) {
                modeBits = (ParcelFileDescriptor.MODE_READ_WRITE
                        or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE)
            } else {
                throw IllegalArgumentException("Invalid mode: $mode")
            }
            return modeBits
        }
    }
}
