/*
 * Reacts to the order filter menu. Each toggle logs a select or deselect tracking event, asks the
 * view model to change that filter, and then pushes the view model's filter set to the parent
 * fragment when the parent holds filter state. Dismissing the menu only clears the menu-open
 * status.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.trackandtrace.ui.OrderListFilterMenu
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.MailListTrackerSections

class ShoppingListFragmentFilterMenuClickListener(private val fragment: ShoppingListFragment) :
    OrderListFilterMenu.ClickListener {

    override fun onUnreadToggled(isActive: Boolean) {
        ((if (isActive) MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT else null)
            ?: MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT)
            .also(::callTracker)
        // The parent update runs after changeFilter, so orderFilters is read once the change has
        // been requested. A parent that is not a ShoppingListFilterStateHolder is skipped.
        fragment.viewModel.changeFilter(OrderFilter.UNREAD, isActive)
        (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(fragment.viewModel.orderFilters)
    }

    override fun onAttachmentsToggled(isActive: Boolean) {
        ((if (isActive) MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT else null)
            ?: MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT)
            .also(::callTracker)
        fragment.viewModel.changeFilter(OrderFilter.ATTACHMENTS, isActive)
        (fragment.parentFragment as? ShoppingListFilterStateHolder)?.setFilterState(fragment.viewModel.orderFilters)
    }

    override fun onDismiss() {
        fragment.viewModel.setFilterMenuStatus(false)
    }

    /**
     * Every event carries the view model's account id and the fixed label smartcategory=tnt.
     */
    private fun callTracker(trackerSection: TrackerSection) {
        fragment.mailModuleTracker.callTracker(
            fragment.viewModel.accountId,
            trackerSection,
            "smartcategory=tnt"
        )
    }
}
