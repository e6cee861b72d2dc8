/*
 * Parcelable snapshot that maps each mail list to its filters and can be read only by iterating
 * its entries; MailListFilters builds it and restores from it.
 */
package com.meltarix.portal.mail.maillist.helper

import android.os.Parcelable
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailListFilterState(private val immutableState: Map<MailList, List<MailFilter>>) : Parcelable, Iterable<Map.Entry<MailList, List<MailFilter>>> {
    override fun iterator(): Iterator<Map.Entry<MailList, List<MailFilter>>> = immutableState.iterator()
}
