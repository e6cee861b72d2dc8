/*
 * Handles a click on the header's category label by resolving the folder type, recording a
 * category-click tracking event for the fragment's current mail and account, then notifying the
 * view model and the fragment, in that order.
 */
package com.meltarix.portal.smartinbox.ui

import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.CoroutineScope

internal class SmartInboxHeaderCategoryClickAction(
    private val fragment: SmartInboxHeaderFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val folderType = fragment.smartInboxHeaderViewModel.getFolderType(fragment.folder)
        fragment.smartInboxHeaderViewModel.trackSingleMailAction(
            MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK,
            fragment.folder,
            fragment.mailId,
            fragment.accountId,
            ""
        )
        // This reuses the folder type resolved before tracking, so both calls act on the same
        // folder.
        fragment.smartInboxHeaderViewModel.onSmartHeaderClicked(folderType)
        fragment.onLabelClicked()
    }
}
