package com.meltarix.portal.android.looksui.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.looksui.LooksBrand

/**
 * One preview per value of [LooksBrand].
 */
class EnumProvider : PreviewParameterProvider<LooksBrand> {
    override val values: Sequence<LooksBrand>
        get() = LooksBrand.entries.asSequence()
}
