/*
 * Continue handler that does nothing when invoked, needing no state.
 */
package com.meltarix.portal.android.mail.netid.ui

internal object AccountPickerScreenPreviewContinueClickHandler : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
