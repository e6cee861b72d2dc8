/*
 * Maps a brand code to brand-specific string resource IDs for smart inbox links and to a display
 * name. Each property is evaluated again on every read. Codes 0 and 5 share one set of resources
 * and code 1 has its own. Any other code gives -1 for each resource property and "UNKNOWN" for the
 * name, so callers need to handle -1 before resolving a resource.
 */
package com.meltarix.portal.ui.smartinbox

import de.web.mobile.android.mail.R

class SmartInboxSettingsHelper(private val brand: Int) {

    val smartAdUrl: Int
        get() = when (brand) {
            0, 5 -> R.string.smart_inbox_settings_ads_GMX
            1 -> R.string.smart_inbox_settings_ads_WEBDE
            else -> -1
        }

    val smartInboxUrl: Int
        get() = when (brand) {
            0, 5 -> R.string.smart_inbox_settings_smart_inbox_GMX
            1 -> R.string.smart_inbox_settings_smart_inbox_WEBDE
            else -> -1
        }

    val qualityUrl: Int
        get() = when (brand) {
            0, 5 -> R.string.smart_inbox_settings_quality_GMX
            1 -> R.string.smart_inbox_settings_quality_WEBDE
            else -> -1
        }

    val privacyUrl: Int
        get() = when (brand) {
            0, 5 -> R.string.smart_inbox_track_and_trace_privacy_url_GMX
            1 -> R.string.smart_inbox_track_and_trace_privacy_url_WEBDE
            else -> -1
        }

    val informationUrl: Int
        get() = when (brand) {
            0, 5 -> R.string.smart_inbox_info_url_GMX
            1 -> R.string.smart_inbox_info_url_WEBDE
            else -> -1
        }

    val brandString: String
        get() = when (brand) {
            0, 5 -> "GMX"
            1 -> "WEB.DE"
            else -> "UNKNOWN"
        }

    companion object {

        @JvmField
        val SI_PERMISSION_VERSION_INT = 102000

        @JvmField
        val SI_MANUAL_PERMISSION_VERSION_INT = 100030

        @JvmField
        val SI_TRACK_AND_TRACE_VERSION_INT = 100030

        @JvmField
        val SI_INTEREST_BASED_ADS = 101000

    }
}
