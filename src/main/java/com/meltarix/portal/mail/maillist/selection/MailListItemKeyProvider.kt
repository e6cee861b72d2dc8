/*
 * Gives the selection library stable Long keys for mail list rows by reading item ids from the
 * adapter's current list, both from position to key and back.
 */
package com.meltarix.portal.mail.maillist.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter

class MailListItemKeyProvider(private val adapter: MailListAdapter) : ItemKeyProvider<Long>(SCOPE_CACHED) {
    override fun getKey(position: Int): Long? = (adapter.currentList[position] as MailListItem).id

    /**
     * Returns -1 when no row has the key, since indexOfFirst finds no match.
     */
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { it.id == key.toLong() }
}
