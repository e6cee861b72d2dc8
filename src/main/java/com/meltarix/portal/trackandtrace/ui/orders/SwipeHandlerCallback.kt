package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.ui.maillist.view.MailSwipeHandlerCallback
import com.meltarix.portal.ui.maillist.view.ads.UpsellConfig

/**
 * The swipe callback of the shopping list: the mail list's, without the upselling entry the
 * shopping list never shows.
 */
interface SwipeHandlerCallback : MailSwipeHandlerCallback {
    override fun getUpsellConfig(mailType: String?): UpsellConfig =
        UpsellConfig(shouldShowUpsellingView = false, titleTextRes = 0, bodyTextRes = 0)
}
