package com.meltarix.portal.mail.maillist.view.adapter

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.maillist.view.upsellBackgroundTypes

/**
 * Item animator for the mail list with change animations disabled.
 * When the removal animation of an upsell item finishes, the inbox ad callback is notified.
 */
class MailListItemAnimator(
    private val inboxAdCallback: InboxAdCallback? = null
) : DefaultItemAnimator() {

    /**
     * Change animations are off so rebinding an item updates it in place instead of cross-fading
     * two holders.
     */
    init {
        supportsChangeAnimations = false
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder?) {
        // Only upsell view types notify the callback, passing the stable item id.
        if (item != null && item.itemViewType in upsellBackgroundTypes) {
            inboxAdCallback?.onInboxAdRemoveAnimationFinished(item.itemId)
        }
    }
}
