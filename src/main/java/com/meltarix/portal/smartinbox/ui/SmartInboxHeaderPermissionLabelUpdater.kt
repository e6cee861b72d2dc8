/*
 * Turns a permission flag into enabling or disabling the header view's label.
 */
package com.meltarix.portal.smartinbox.ui

internal class SmartInboxHeaderPermissionLabelUpdater(private val view: SmartInboxHeaderView) : (Boolean) -> Unit {
    override fun invoke(isSIPermissionGiven: Boolean) {
        if (isSIPermissionGiven) view.enableLabel() else view.disableLabel()
    }
}
