/*
 * Grants read and write URI permission to the app calling in over Binder, but only for URIs whose
 * path matches an allow list. The caller's package comes from the calling uid; if it cannot be
 * found or is this app itself, nothing is granted. Each URI is checked against a UriMatcher that
 * is built lazily. ALLOWED matches are granted, and every other result, including NOT_ALLOWED and
 * no match, is logged as a warning.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Binder
import timber.log.Timber

class UriPermissionsGranter private constructor() {

    companion object {

        private const val ALLOWED = 1
        private const val NOT_ALLOWED = 2
        /**
         * In UriMatcher, "*" matches any text, so these patterns accept URIs from any authority.
         */
        private const val AUTHORITY = "*"

        private val uriMatcher: UriMatcher by lazy {
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            // Paths ending in share/expired or share/active map to NOT_ALLOWED, so they are
            // refused even though they lie under resource.
            matcher.addURI(AUTHORITY, "/*/resource/share/expired", NOT_ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource/share/active", NOT_ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource/*", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource/*/*", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource/share", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/resource/share/upsert", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/container/resource/*", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/container/upsert", ALLOWED)
            matcher.addURI(AUTHORITY, "/*/container/resourceAlias/*", ALLOWED)

            matcher
        }

        fun grantPermission(context: Context, uri: Uri) {
            grantPermissions(context, listOf(uri))
        }

        fun grantPermissions(context: Context, uris: List<Uri>) {
            // Outside a Binder call this returns this app's own uid, which resolves to its own
            // package, so nothing is granted.
            val callingPackageName = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (callingPackageName == null || callingPackageName == context.packageName) {
                // Do nothing
            } else {
                for (uri in uris) {
                    grantPermissionsToUri(uri, callingPackageName, context)
                }
            }
        }

        private fun grantPermissionsToUri(uri: Uri, packageName: String, context: Context) {
            // Grants happen only for an ALLOWED match; NO_MATCH (-1) and NOT_ALLOWED both go to
            // the warning branch.
            if (uriMatcher.match(uri) == ALLOWED) {
                Timber.d("Documents. Granting permission to: %s, for uri: %s", packageName, uri)
                context.grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                Timber.w("This Uri is not whitelisted for granting Uri permissions: $uri")
            }
        }
    }
}
