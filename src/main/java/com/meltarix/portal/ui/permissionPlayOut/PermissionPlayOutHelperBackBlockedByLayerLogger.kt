/*
 * Logs at debug level that the dialog layer blocked a back press.
 */
package com.meltarix.portal.ui.permissionPlayOut

import timber.log.Timber

internal object PermissionPlayOutHelperBackBlockedByLayerLogger : () -> Unit {

    override fun invoke() {
        Timber.d("back blocked by ppp-DialogFragment (with unknown visibility)")
    }
}
