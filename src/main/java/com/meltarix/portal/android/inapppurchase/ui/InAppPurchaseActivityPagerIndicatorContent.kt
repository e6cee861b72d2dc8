package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.runtime.Composable

// Shows the pager indicator for the current page count and selected page
internal class InAppPurchaseActivityPagerIndicatorContent(
    private val activity: InAppPurchaseActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the view model state values here makes the indicator recompose when the page
        // count or selection changes.
        ViewPagerIndicator(
            activity.viewModel.pageCount.value,
            activity.viewModel.selectedPage.value,
        )
    }
}
