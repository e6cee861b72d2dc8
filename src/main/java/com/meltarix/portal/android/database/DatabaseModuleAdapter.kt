package com.meltarix.portal.android.database

import android.net.Uri

/**
 * What the database module needs from the app that hosts it: the app is told about every content
 * uri whose data changed, e.g. to refresh its widgets.
 */
interface DatabaseModuleAdapter {
    fun notifyUri(uri: Uri)
}
