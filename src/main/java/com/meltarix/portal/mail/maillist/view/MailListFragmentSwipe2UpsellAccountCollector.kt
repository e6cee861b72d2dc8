/*
 * For each emitted account id, builds a new Swipe2UpsellHelper from the application context, that
 * account's feature flag, the config block and the debug preferences. It stores the helper on the
 * fragment and then asks the view model to set up the swipe-to-upsell entry point for the same id.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper
import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentSwipe2UpsellAccountCollector(private val fragment: MailListFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // requireContext throws if the fragment is not attached to a context when a value arrives.
        val applicationContext = fragment.requireContext().applicationContext
        val isSwipe2UpsellFeatureActivatedForAccount = fragment.featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(value)
        val swipe2UpsellConfigBlock = fragment.coCosConfigModuleAdapter.getSwipe2UpsellConfigBlock()
        val swipe2UpsellDebugPreferences = fragment.swipe2UpsellDebugPreferences

        fragment.swipe2UpsellHelper = Swipe2UpsellHelper(
            applicationContext,
            isSwipe2UpsellFeatureActivatedForAccount,
            swipe2UpsellConfigBlock,
            swipe2UpsellDebugPreferences,
        )
        fragment.viewModel.initSwipeToUpsellEntryPoint(value)
    }
}
