package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Build
import android.provider.MediaStore

/**
 * <p>Compared to the default MediaStoreColumns class from Android this class might contain columns
 * which are newly added.</p>
 */
object MediaStoreColumns {
    @JvmField
    val BUCKET_ID = "bucket_id"
    @JvmField
    val BUCKET_DISPLAY_NAME = "bucket_display_name"
    @JvmField
    val DATE_TAKEN = "datetaken"
    @JvmField
    val RELATIVE_OR_ABSOLUTE_PATH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "relative_path" else MediaStore.MediaColumns.DATA
}
