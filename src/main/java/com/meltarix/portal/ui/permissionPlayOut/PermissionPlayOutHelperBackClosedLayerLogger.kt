/*
 * Logs at debug level that a back press closed the visible layer.
 */
package com.meltarix.portal.ui.permissionPlayOut

import timber.log.Timber

internal object PermissionPlayOutHelperBackClosedLayerLogger : () -> Unit {

    override fun invoke() = Timber.d(
            "back closed visible ppp layer")
}
