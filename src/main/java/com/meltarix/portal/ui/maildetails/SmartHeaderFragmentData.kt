/*
 * Bundles the inputs used to pick and build a mail's smart header: the mail item, the onboarding
 * and visibility flags, and the smart-actions loading state.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem

data class SmartHeaderFragmentData(
    val mailViewItem: MailViewItem,
    val isOnBoardingRequired: Boolean,
    val isMailFragmentVisible: Boolean,
    val smartActionsResponse: SmartActionsLoadingState
) {
    /**
     * This constructor is for callers that have no smart-actions state yet; it defaults that state
     * to NotLoaded.
     */
    constructor(mailViewItem: MailViewItem, isOnBoardingRequired: Boolean, isMailFragmentVisible: Boolean) : this(
        mailViewItem, isOnBoardingRequired, isMailFragmentVisible, NotLoaded)
}
