/*
 * Models the display of a checkbox paired with a progress bar. Loading shows only the progress
 * bar. Every other state shows the checkbox, which is checked only for Checked and enabled unless
 * Disabled. The companion maps a permission status to Unchecked or Checked and never yields
 * Loading or Disabled.
 */
package com.meltarix.portal.ui.smartinbox

import android.view.View

sealed class State {

    object Loading : State()

    object Unchecked : State()

    object Checked : State()

    object Disabled : State()

    val progressBarVisibility: Int
        get() = if (this == Loading) View.VISIBLE else View.INVISIBLE

    val checkBoxVisibility: Int
        get() = if (this == Loading) View.INVISIBLE else View.VISIBLE

    val checkBoxChecked: Boolean
        get() = checkBoxVisibility == View.VISIBLE && this == Checked

    val checkBoxEnabled: Boolean
        get() = checkBoxVisibility == View.VISIBLE && this != Disabled

    companion object {
        fun fromPermissionStatus(permissionStatus: PermissionStatus): State {
            return when (permissionStatus) {
                PermissionStatus.UNKNOWN,
                PermissionStatus.INVALID -> Unchecked
                PermissionStatus.VALID -> Checked
            }
        }
    }
}
