/*
 * Logs at debug level that a back press was ignored while a force-mode spinner was loading.
 */
package com.meltarix.portal.ui.permissionPlayOut

import timber.log.Timber

internal object PermissionPlayOutHelperBackBlockedBySpinnerLogger : () -> Unit {

    override fun invoke() = Timber.d(
            "back blocked by spinner: loading force mode ppp-layer. " +
                    "Let's rely on ppp timeout logic to close spinner if necessary")
}
