/*
 * Checks URL validity with Android's URLUtil and treats null as invalid.
 */
package com.meltarix.portal.util

import android.webkit.URLUtil
import dagger.Reusable

@Reusable
class URLUtilWrapper {
    fun isValidUrl(url: String?): Boolean {
        return url?.let { URLUtil.isValidUrl(it) } ?: false
    }
}
