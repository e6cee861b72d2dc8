/*
 * Sealed set of shopping-list click events; each case carries only its payload: mail and folder
 * ids, uids for a related search, a mail list item, or a new favorite state.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.mail.maillist.data.MailListItem

sealed class ShoppingListItemClickType {
    class SingleMailItem(val mailId: Long, val folderId: Long) : ShoppingListItemClickType()
    class ShoppingItem(val mailUidsForRelatedSearch: List<String>) : ShoppingListItemClickType()
    class OrderInboxAdClick(val mailListItem: MailListItem) : ShoppingListItemClickType()
    class SingleMailItemFavoriteClick(val mailId: Long, val newFavoriteState: Boolean) :
        ShoppingListItemClickType()
}
