/*
 * Turns a list of permission records into one settings object with a status per smart inbox
 * feature, and reads the smart inbox permission version from such a list. Each feature flag is
 * true only when its status is VALID, and statuses missing from the list stay UNKNOWN, so those
 * features read as off.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.ui.smartinbox.PermissionType.SI_INTEREST_BASED_ADS
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_MANUAL
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_SMART_INBOX
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_TRACK_AND_TRACE

data class SmartInboxSettingsData(
    var smartInbox: PermissionStatus = PermissionStatus.UNKNOWN,
    var optimizeQuality: PermissionStatus = PermissionStatus.UNKNOWN,
    var packageTracking: PermissionStatus = PermissionStatus.UNKNOWN,
    var smartAds: PermissionStatus = PermissionStatus.UNKNOWN
) {

    val isSmartInboxFeatureEnabled: Boolean
        get() = smartInbox == PermissionStatus.VALID

    val isPackageTrackingFeatureEnabled: Boolean
        get() = packageTracking == PermissionStatus.VALID

    val isQualityOptimizationFeatureEnabled: Boolean
        get() = optimizeQuality == PermissionStatus.VALID

    val isSmartAdsFeatureEnabled: Boolean
        get() = smartAds == PermissionStatus.VALID

    companion object {
        private const val SI_PERMISSION_VERSION_DEFAULT = "0"

        @JvmStatic
        fun fromPermissionsList(
            listOfSmartInboxPermissions: List<PermissionData>
        ): SmartInboxSettingsData {
            val settingsData = SmartInboxSettingsData()

            // If the same type appears more than once, the last entry wins, and types other than
            // the four handled here are ignored.
            listOfSmartInboxPermissions.forEach { permission ->
                when (permission.type) {
                    SI_SMART_INBOX -> settingsData.smartInbox = permission.state
                    // Entries of type SI_MANUAL set optimizeQuality, not a field of a matching
                    // name.
                    SI_MANUAL -> settingsData.optimizeQuality = permission.state
                    SI_TRACK_AND_TRACE -> settingsData.packageTracking = permission.state
                    SI_INTEREST_BASED_ADS -> settingsData.smartAds = permission.state
                    else -> {}
                }
            }

            return settingsData
        }

        @JvmStatic
        fun getSmartInboxPermissionVersion(
            listOfPermissionData: List<PermissionData>?
        ): String {

            // A null list, an empty list and a list with no SI_SMART_INBOX entry all return "0".
            // If several entries match, find returns the first one.
            if (listOfPermissionData != null) {
                val siPermissionData =
                    listOfPermissionData.find { permissionData -> permissionData.type == SI_SMART_INBOX }

                return siPermissionData?.version ?: SI_PERMISSION_VERSION_DEFAULT
            }
            return SI_PERMISSION_VERSION_DEFAULT
        }
    }

}
