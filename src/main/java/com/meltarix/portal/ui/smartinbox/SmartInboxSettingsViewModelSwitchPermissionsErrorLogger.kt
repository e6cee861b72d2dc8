/*
 * Error handler function that logs each Throwable it receives through Timber at error level.
 */
package com.meltarix.portal.ui.smartinbox

import timber.log.Timber

internal object SmartInboxSettingsViewModelSwitchPermissionsErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
