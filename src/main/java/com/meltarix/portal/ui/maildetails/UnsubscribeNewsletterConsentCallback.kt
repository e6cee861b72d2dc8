package com.meltarix.portal.ui.maildetails

/**
 * Answer of the dialog that asks before unsubscribing from a newsletter (or marking it as spam).
 */
interface UnsubscribeNewsletterConsentCallback {
    fun unsubscribeFromNewsletter()
    fun markAsSpamAnyway()
}
