package com.meltarix.portal.mail.maillist.view.adapter

/**
 * Told when the remove animation of a swiped inbox ad row has finished, so the ad can be dropped
 * from the list.
 */
interface InboxAdCallback {
    fun onInboxAdRemoveAnimationFinished(itemId: Long)
}
