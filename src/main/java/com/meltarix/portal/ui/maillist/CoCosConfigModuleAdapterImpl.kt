/*
 * Passes CoCos config values to the mail list through CoCosConfigModuleAdapter. The One Inbox on
 * and off texts are read once, as the first value of their flows. The spotlight flag is handed on
 * as a live flow. The publisher id comes from the advertisement block, and the Swipe2Upsell block
 * is returned as is.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.OneInboxTextConfigBlock
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CoCosConfigModuleAdapterImpl(
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    val advertisementConfigBlock: AdvertisementConfigBlock,
    val oneInboxTextConfigBlock: OneInboxTextConfigBlock
) : CoCosConfigModuleAdapter {

    override suspend fun getOneInboxOnText(): String {
        // Suspends until the flow emits its first value. Flow.first throws NoSuchElementException
        // if the flow completes without emitting.
        return oneInboxTextConfigBlock.oneInboxOnText.first()
    }

    override suspend fun getOneInboxOffText(): String {
        return oneInboxTextConfigBlock.oneInboxOffText.first()
    }

    override fun isOneInboxSpotLightEnabledByCocos(): Flow<Boolean> {
        // Returned uncollected, so collectors keep receiving later changes.
        return oneInboxTextConfigBlock.isSpotLightEnabled
    }

    override fun getCriteoPublisherId(): String {
        // A null publisher id becomes an empty string, so callers never get null.
        return advertisementConfigBlock.criteoInboxAdPublisherId.orEmpty()
    }

    /**
     * Declared nullable by the interface, but the backing field is non-null, so this
     * implementation never returns null.
     */
    override fun getSwipe2UpsellConfigBlock(): Swipe2UpsellInterface? = swipe2UpsellConfigBlock
}
