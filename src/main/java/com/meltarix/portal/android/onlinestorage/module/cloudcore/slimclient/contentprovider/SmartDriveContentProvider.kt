/*
 * Exposes metainfo lookup and per-account database deletion through ContentProvider query calls,
 * dispatching on the URI path. Only query is supported; every other operation throws
 * UnsupportedOperationException. The resolver is created in onCreate, so query must not run before
 * the platform has called onCreate.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper

internal class SmartDriveContentProvider : ContentProvider() {

    private lateinit var resourceMetaInfoResolver: ResourceMetaInfoResolver
    /**
     * ContentProvider.getContext is null until the provider is attached, so this fails fast with a
     * clear message instead.
     */
    private val requireContext get() = context
        ?: throw IllegalStateException("Context not available before calling onCreate()")

    override fun onCreate(): Boolean {
        resourceMetaInfoResolver = ResourceMetaInfoResolver(requireContext)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        // Paths that match neither route throw instead of returning null.
        return when (URI_MATCHER.match(uri)) {
            ACTION_GET_METAINFO -> resourceMetaInfoResolver.getMetaInfo(uri)
            // Returns an empty, column-less cursor as a success marker; a missing account id or a
            // failed deletion yields null instead.
            ACTION_DELETE_DB -> {
                val accountId = uri.getQueryParameter(ResourceMetaInfoResolver.KEY_ACCOUNT_ID)
                accountId?.let {
                    if (RestFSDatabaseHelper.deleteDatabase(context, AccountId(it))) MatrixCursor(emptyArray(), 1) else null
                }
            }
            else -> throw UnsupportedOperationException("This type of uri is not supported:$uri")
        }
    }

    override fun getType(uri: Uri): String? = throw UnsupportedOperationException()

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
            throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
            throw UnsupportedOperationException()

    companion object {
        // The wildcard authority lets the matcher accept these paths under any authority the
        // provider is registered with.
        private const val AUTHORITY = "*"
        val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, "/metainfo", ACTION_GET_METAINFO)
            addURI(AUTHORITY, "/delete_db", ACTION_DELETE_DB)
        }
        const val ACTION_GET_METAINFO = 1
        const val ACTION_DELETE_DB = 2
    }
}
