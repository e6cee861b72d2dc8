/*
 * Shared row-arrow click callback; invoking it has no effect.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

internal object AccountPickerListRowArrowClickHandler : () -> Unit {
    override fun invoke() {
        // No op
    }
}
