package com.meltarix.portal.ui.maillist.view

import com.meltarix.portal.ui.maillist.view.ads.UpsellConfig

/**
 * The swipe callback of the mail list: the upsell configuration is looked up by the swiped
 * item's mail type, which an item without one gives as an empty type.
 */
interface MailSwipeHandlerCallbackNew : MailSwipeHandlerCallback {
    fun getUpsellConfigByMailType(mailType: String): UpsellConfig

    override fun getUpsellConfig(mailType: String?): UpsellConfig =
        getUpsellConfigByMailType(mailType ?: "")
}
