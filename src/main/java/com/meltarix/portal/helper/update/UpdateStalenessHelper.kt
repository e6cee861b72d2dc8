/*
 * Maps an update staleness level to a status colour, either as an Android colour resource id or as
 * a Compose Color read from LooksTheme. Both methods use the same mapping: HIGH gives error,
 * MEDIUM gives warning, and LOW or null gives success.
 */
package com.meltarix.portal.helper.update

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.meltarix.portal.android.looksui.LooksTheme

import de.web.mobile.android.mail.R

object UpdateStalenessHelper {

    @ColorRes
    fun getColorForStaleness(staleness: UpdateAvailabilityListener.Staleness?): Int {
        return when (staleness) {
            UpdateAvailabilityListener.Staleness.HIGH -> R.color.error
            UpdateAvailabilityListener.Staleness.MEDIUM -> R.color.warning
            // Null is grouped with LOW, so a missing staleness shows the success colour.
            UpdateAvailabilityListener.Staleness.LOW, null -> R.color.success
        }
    }

    /**
     * It is Composable because it reads LooksTheme.colors, so it can only be called during
     * composition.
     */
    @Composable
    fun getComposeColorForStaleness(staleness: UpdateAvailabilityListener.Staleness?): Color {
        return when (staleness) {
            UpdateAvailabilityListener.Staleness.HIGH -> LooksTheme.colors.error
            UpdateAvailabilityListener.Staleness.MEDIUM -> LooksTheme.colors.warning
            UpdateAvailabilityListener.Staleness.LOW, null -> LooksTheme.colors.success
        }
    }
}
