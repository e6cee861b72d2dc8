/*
 * Sets a menu item's icon to show whether any order filter is active.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.MenuItem

import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter

import de.web.mobile.android.mail.R

internal class ShoppingListFragmentFilterIconUpdater(private val filterMenuItem: MenuItem) :
    (Set<OrderFilter>) -> Unit {
    override fun invoke(mailFilters: Set<OrderFilter>) {
        ((if (mailFilters.isNotEmpty()) R.drawable.ic_filter_active else null)
            ?: R.drawable.ic_filter_flat)
            .also(filterMenuItem::setIcon)
    }
}
