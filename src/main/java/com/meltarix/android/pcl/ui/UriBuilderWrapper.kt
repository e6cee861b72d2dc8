/*
 * Wraps Uri.parse(action).buildUpon() so that callers receive a builder for an action string.
 */
package com.meltarix.android.pcl.ui

import android.net.Uri

class UriBuilderWrapper {

    fun provideUriBuilder(action: String): Uri.Builder {
        return Uri.parse(action).buildUpon()
    }

}
