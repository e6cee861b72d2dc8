package com.meltarix.portal.helper.update

/**
 * Told each time the install status of an in-app update changes.
 */
interface UpdateStatusListener {
    fun onStatusChanged(updateStatus: UpdateStatus)
}
