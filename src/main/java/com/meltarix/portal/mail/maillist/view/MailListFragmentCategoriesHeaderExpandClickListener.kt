/*
 * Handles the categories header expanding or collapsing. Expanding scrolls the mail list back to
 * the top and may send an "opened" tracking event. Collapsing always sends a "closed" event.
 * Either way, the new state is then saved in the fragment's view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout

internal class MailListFragmentCategoriesHeaderExpandClickListener(
    private val binding: MailListFragmentBinding,
    private val layout: CategoriesHeaderLayout,
    private val fragment: MailListFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        if (isExpanded) {
            binding.mailListView.smoothScrollToPosition(0)
            // If the header shows new mails, "opened" is tracked with the new-badge label.
            // Otherwise it is tracked only while the header view is pressed, so an expansion that
            // does not come from a press sends no event.
            if (layout.hasNewMails()) {
                fragment.trackerHelper.callTracker(
                    accountId = fragment.viewModel.accountId,
                    trackerSection = MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                    label = "uivariant=newbadge",
                )
            } else if (binding.categoriesHeaderLayout.isPressed) {
                fragment.trackerHelper.callTracker(
                    accountId = fragment.viewModel.accountId,
                    trackerSection = MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                )
            }
        } else {
            fragment.trackerHelper.callTracker(
                accountId = fragment.viewModel.accountId,
                trackerSection = MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_CLOSED,
            )
        }
        fragment.viewModel.setCategoriesHeaderLayoutIsExpanded(isExpanded)
    }
}
