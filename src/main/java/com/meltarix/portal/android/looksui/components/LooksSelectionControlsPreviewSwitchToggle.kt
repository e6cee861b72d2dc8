/*
 * Inverts a shared MutableState switch flag each call, rather than storing the Boolean argument.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.MutableState

internal class LooksSelectionControlsPreviewSwitchToggle(
    private val switch: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        switch.value = !switch.value
    }
}
