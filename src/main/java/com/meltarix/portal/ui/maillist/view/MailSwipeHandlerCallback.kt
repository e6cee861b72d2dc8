package com.meltarix.portal.ui.maillist.view

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.ui.maillist.view.ads.UpsellConfig

/**
 * Hooks through which SwipeHandler reports swipe progress and outcome.
 */
interface MailSwipeHandlerCallback {
    fun getUpsellConfig(mailType: String?): UpsellConfig

    fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    fun onSwipeStarted()

    fun onSwipeAbortedOrFinished()
}
