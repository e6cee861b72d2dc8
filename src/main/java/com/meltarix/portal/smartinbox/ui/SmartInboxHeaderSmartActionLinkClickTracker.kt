/*
 * Records a tracking event when a smart-action link in the header is clicked, tied to the
 * fragment's current mail and account and to the type of its calling folder.
 */
package com.meltarix.portal.smartinbox.ui

import com.meltarix.portal.android.mail.mailsync.response.Content
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.CoroutineScope

internal class SmartInboxHeaderSmartActionLinkClickTracker(
    private val fragment: SmartInboxHeaderFragment,
    private val nextBestSmartAction: Content,
    private val smartActions: SmartActionsResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The label is built in a fixed order: the "&smartsource=mail" prefix, then the fragment's
        // label for this action and its contract info, then the fragment's category label.
        fragment.tracker.trackSingleMailAction(
            MailTrackerSections.SMART_SERVICE_LINK_CLICK,
            FolderHelper.getFolderType(fragment.callingFolder),
            fragment.mailId,
            fragment.accountId,
            "&smartsource=mail" +
                fragment.getLinkClickedTrackingLabel(nextBestSmartAction, smartActions.contractInfo) +
                fragment.smartCategoryLabel
        )
    }
}
