/*
 * Turns a PCLMessage and the colours it receives into ready values for PCLItemView: texts,
 * visibilities and colours are all computed once at construction. The click methods first notify
 * the optional callback, then forward the message to the delegate.
 */
package com.meltarix.android.pcl.ui

import android.view.View
import com.meltarix.android.pcl.model.PCLMessage

class PCLItemViewModel @JvmOverloads constructor(
    private val actionDelegate: PCLActionDelegate,
    private val pclMessage: PCLMessage,
    private val pclActionCallbackListener: PCLActionCallback? = null,
    normalButtonTextColor: Int,
    buttonHighlightTextColor: Int,
    titleTextColor: Int,
    importantTitleTextColor: Int
) {

    val titleText = pclMessage.headline
    val contentText = pclMessage.text
    val imageUrl = pclMessage.imageUrl
    val leftButtonText = pclMessage.firstActionText
    val rightButtonText = pclMessage.secondActionText
    /**
     * A null or empty text gives GONE, so "" and null both hide the content line.
     */
    val contentTextVisibility = if (pclMessage.text == null || pclMessage.text.isEmpty()) View.GONE else View.VISIBLE
    val leftButtonVisibility =
            if (pclMessage.firstActionText == null || pclMessage.firstActionText.isEmpty()) View.GONE else View.VISIBLE
    val rightButtonVisibility =
            if (pclMessage.secondActionText == null || pclMessage.secondActionText.isEmpty()) View.GONE else View.VISIBLE
    val newBadgeVisibility = if (pclMessage.isShowNewBadge) View.VISIBLE else View.GONE

    /**
     * The message's highlight flags choose between the two button colours.
     */
    val leftButtonTextColor: Int = if (pclMessage.isFirstActionHighlight) buttonHighlightTextColor else normalButtonTextColor
    val rightButtonTextColor: Int = if (pclMessage.isSecondActionHighlight) buttonHighlightTextColor else normalButtonTextColor
    val titleTextColor: Int = if (pclMessage.isImportant) importantTitleTextColor else titleTextColor

    fun onLeftButtonClicked() {
        // The callback runs before the delegate, so with the view's default callback the row is
        // hidden before the action executes.
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeFirstAction(pclMessage)
    }

    fun onRightButtonClicked() {
        pclActionCallbackListener?.onPCLClosed()
        actionDelegate.executeSecondAction(pclMessage)
    }
}
