package com.meltarix.portal.android.looksui.components.accountspicker

/**
 * Stateless callback that does nothing; one shared instance serves every caller.
 */
internal object AccountPickerAccountPickerClosure1x3x1x2x1 : () -> Unit {
    override fun invoke() {
        // No op
    }
}
