/*
 * Supplies four LooksBrand values in a fixed order as preview parameters, so a parameterized
 * Compose preview renders once per brand.
 */
package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand
import kotlin.sequences.Sequence

internal class BrandPreviewParameter : PreviewParameterProvider<LooksBrand> {
    /**
     * Each access builds a new, finite sequence.
     */
    override val values: Sequence<LooksBrand>
        get() = sequenceOf(LooksBrand.GMX, LooksBrand.WEBDE, LooksBrand.MAILCOM, LooksBrand.EUE)
}
