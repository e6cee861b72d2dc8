package com.meltarix.portal.ui.smartinbox

/**
 * What the smart inbox settings dialog asks of its activity: keep the changes and close the
 * dialog, or undo the changed permissions and leave.
 */
interface SmartInboxSettingsOverviewActivityCallback {
    fun discardDialog()
    fun resetPermissions()
    fun goBack()
}
