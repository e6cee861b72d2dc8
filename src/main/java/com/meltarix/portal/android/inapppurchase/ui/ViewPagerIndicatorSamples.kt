/*
 * Holds a fixed composable sample of ViewPagerIndicator with five pages and the third one
 * selected, since selectedPage 2 counts from zero.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
internal object ViewPagerIndicatorSamples {
    /**
     * lambda-1: @Composable lambda showing a sample [ViewPagerIndicator].
     */
    val lambda1: @Composable () -> Unit = {
        ViewPagerIndicator(
            pageCount = 5,
            selectedPage = 2,
        )
    }
}
