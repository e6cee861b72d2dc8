package com.meltarix.portal.mail.maillist.view.adapter

/**
 * An inbox ad view holder that holds ad SDK resources, released when the list drops its ads.
 */
interface DisposableInboxAd {
    fun disposeResources()
}
