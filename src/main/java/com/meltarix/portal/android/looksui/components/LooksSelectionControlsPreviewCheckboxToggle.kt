/*
 * Inverts a shared MutableState checkbox flag on each call, rather than storing the Boolean
 * argument.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.MutableState

internal class LooksSelectionControlsPreviewCheckboxToggle(
    private val checkbox: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkbox.value = !checkbox.value
    }
}
