/*
 * Reports whether the host's current main fragment is a SmartDriveFragment, for callers holding
 * either an Activity or a HostActivityApi.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment

class HostHelper {
    companion object {
        @JvmStatic
        fun isCloudTabSelected(hostActivity: Activity?): Boolean {
            // False for a null activity or one that does not implement HostActivityApi.
            return hostActivity is HostActivityApi && hostActivity.currentMainFragment is SmartDriveFragment
        }

        @JvmStatic
        fun isCloudTabSelected(hostActivityApi: HostActivityApi?): Boolean {
            // A null host gives false instead of throwing.
            return hostActivityApi != null && hostActivityApi.currentMainFragment is SmartDriveFragment
        }
    }
}
