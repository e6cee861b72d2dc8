/*
 * Removes everything up to a "/bodies/<digits>/" or "/cache/" segment from file URIs; any other
 * URI is returned unchanged.
 */
package com.meltarix.portal.ui.maildetails

import dagger.Reusable

@Reusable
class WebViewHitResultUrlSanitizer {

    // Strips the local storage path prefix from file URIs
    fun sanitize(uri: String): String {
        return if (uri.startsWith(FILE_SCHEME)) {
            uri.replace(WRONG_PREFIX.toRegex(), EMPTY)
        } else uri
    }

    companion object {
        private const val FILE_SCHEME = "file://"
        private const val EMPTY = ""
        private const val WRONG_PREFIX = "(.+?/bodies/\\d+/|.+?/cache/)"
    }
}
