package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * Event names of the mail app sent to AppMon.
 */
object AppMonEvents {
    @JvmField val CONFIG_DOWNLOADED = MonitoringEventName("config_downloaded")
    @JvmField val CONFIG_DOWNLOAD_FAILED = ErrorEventName("config_download_failed")
    @JvmField val HOST_ACTIVITY_RESUMED = MonitoringEventName("host_activity_resumed")
    @JvmField val BURST_TRAFFIC_CONTROL_RESPONSE = MonitoringEventName("burst_traffic_control_response")
    @JvmField val INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING =
        MonitoringEventName("inbox_ad_deleted_hidden_inbox_ad_while_updating")
    @JvmField val INBOX_AD_HIDDEN_WHILE_COPYING = MonitoringEventName("inbox_ad_hidden_while_copying")
    @JvmField val INSERTING_DRAFT_FAILED = ErrorEventName("inserting_draft_failed")
    @JvmField val MAIL_DOWNLOAD_FAILED = ErrorEventName("mail_download_failed")
    @JvmField val POST_AVISE_BROWSER_NOT_FOUND = ErrorEventName("post_avise_browser_not_found")
    @JvmField val APP_CRASHED = ErrorEventName("app_crashed")
}
