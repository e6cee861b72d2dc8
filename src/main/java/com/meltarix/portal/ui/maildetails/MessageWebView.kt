package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows a mail body inside the mail view's scroll view. The body grows while its images load,
 * so while the page is shown a timer checks its height and lays the view out again when it
 * changed.
 */
class MessageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var lastContentHeight = 0

    private val relayoutCheck = object : Runnable {
        override fun run() {
            if (contentHeight != lastContentHeight) {
                lastContentHeight = contentHeight
                requestLayout()
            }
            postDelayed(this, RELAYOUT_INTERVAL_MS)
        }
    }

    fun scheduleTimer() {
        cancelTimer()
        post(relayoutCheck)
    }

    fun cancelTimer() {
        removeCallbacks(relayoutCheck)
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val RELAYOUT_INTERVAL_MS = 500L
    }
}
