/*
 * Inverts the shared MutableState radio flag on each call; a second call restores it.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.MutableState

internal class LooksSelectionControlsPreviewRadioToggle(
    private val radio: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        radio.value = !radio.value
    }
}
