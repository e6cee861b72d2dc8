package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand

/**
 * One preview per brand of the account details.
 */
class LooksBrandFreenet : PreviewParameterProvider<LooksBrand> {
    override val values: Sequence<LooksBrand>
        get() = LooksBrand.entries.asSequence()
}
