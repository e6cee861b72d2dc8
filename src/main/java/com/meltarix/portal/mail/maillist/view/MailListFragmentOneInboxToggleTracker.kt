/*
 * Sends a one-inbox tracking event for the view model's current account, using the given tracking
 * text as the label.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.tracking.MailListTrackerSections
import kotlinx.coroutines.CoroutineScope

internal class MailListFragmentOneInboxToggleTracker(
    private val isChosen: Boolean,
    private val fragment: MailListFragment,
    private val oneInboxTrackingText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A true isChosen picks the select section and a false one picks the deselect section.
        // Only these two sections can be sent.
        val section: TrackerSection = if (isChosen) {
            MailListTrackerSections.SELECT_ONEINBOX_EVENT
        } else {
            MailListTrackerSections.DESELECT_ONEINBOX_EVENT
        }
        fragment.trackerHelper.callTracker(fragment.viewModel.accountId, section, oneInboxTrackingText)
    }
}
