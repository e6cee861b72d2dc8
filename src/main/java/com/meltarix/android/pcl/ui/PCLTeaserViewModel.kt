/*
 * Exposes a PCLMessage as values for a teaser view and sends the action and close clicks to the
 * delegate, after notifying an optional callback.
 */
package com.meltarix.android.pcl.ui

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Data class equality covers only the constructor parameters, not the callback set later.
 */
data class PCLTeaserViewModel(
    private val actionDelegate: PCLActionDelegate,
    private val pclMessage: PCLMessage,

    val settingsButtonColor: Int
) {

    val headlineText = pclMessage.headline
    val action = pclMessage.firstAction
    val actionText = pclMessage.firstActionText
    val imageUrl = pclMessage.imageUrl
    val iconUrl = pclMessage.iconUrl
    /**
     * The subtitle is preferred, and the text is used only when the subtitle is null.
     */
    val text = pclMessage.subtitle ?: pclMessage.text
    /**
     * The callback is set after construction; while it is null, the clicks only reach the
     * delegate.
     */
    var pclActionCallbackListener: PCLActionCallback? = null

    val hasAction: Boolean
        get() = action != null && actionText != null

    fun onActionButtonClicked() {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeFirstAction(pclMessage)
    }

    fun onCloseButtonClicked() {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeClose(pclMessage)
    }

    fun getActionButtonVisibility() = if (hasAction) View.VISIBLE else View.GONE
}
