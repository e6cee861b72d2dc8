/*
 * Holds the named events for cloud downloads, auto-upload state changes and shared-folder
 * transfers as shared constants. Each is a MonitoringEventName, except the failed download, which
 * is an ErrorEventName, so callers end up in the matching sendEvent overload.
 */
package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import kotlin.jvm.JvmField

class AppMonEvents {

    companion object {
        @JvmField
        val COCOS_CLOUD_DOWNLOADED = MonitoringEventName("cocos_downloaded")

        @JvmField
        val COCOS_CLOUD_DOWNLOAD_FAILED = ErrorEventName("cocos_download_failed")

        @JvmField
        val FILE_UPLOADED_AUTOMATICALLY = MonitoringEventName("auto_upload_file_uploaded")

        @JvmField
        val AUTO_UPLOAD_STARTED = MonitoringEventName("auto_upload_started")

        @JvmField
        val AUTO_UPLOAD_STOPPED = MonitoringEventName("auto_upload_stopped")

        @JvmField
        val AUTO_UPLOAD_RESUMED = MonitoringEventName("auto_upload_resumed")

        @JvmField
        val AUTO_UPLOAD_PAUSED = MonitoringEventName("auto_upload_paused")

        @JvmField
        val START_DOWNLOAD_FROM_SHARED_FOLDER = MonitoringEventName("external_share_start_download")

        @JvmField
        val START_MANUAL_UPLOAD_INTO_SHARED_FOLDER = MonitoringEventName("external_share_start_manual_upload")
    }
}
