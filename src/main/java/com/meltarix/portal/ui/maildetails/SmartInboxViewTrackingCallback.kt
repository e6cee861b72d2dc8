package com.meltarix.portal.ui.maildetails

/**
 * A smart view shown above a mail, told when its mail page becomes visible (true once the
 * visibility was handled) and when it is scrolled away.
 */
interface SmartInboxViewTrackingCallback {
    fun onPageVisible(): Boolean
    fun onPageInvisible()
}
