package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData

/**
 * This class builds a list of items which will be inserted into the list.
 */
class InboxAdMailListInserter {

    /**
     * Builds a list of items which will be inserted into the list, based on actual [List] and the
     * inserts from the response of our backend.
     *
     * @param mailItems Already mails in our list
     * @param inboxAdsFromInboxAdDB Ad items which shall be inserted into current mail list. This
     * could be one or more items.
     *
     * @return the Inbox Ad items with the timestamps at which they are placed in the mail list
     */
    fun createListOfInboxAdsAndTimestamp(mailItems: MutableList<Item>, inboxAdsFromInboxAdDB: List<InboxAdData>): List<InboxAdItem> {
        val array = ArrayList<InboxAdItem>()

        // Sorts the caller's list in place, newest first; a single item needs no sorting.
        if (mailItems.size > 1) {
            mailItems.sortByDescending { list -> list.internalDate }
        }

        val filteredMailItems = mailItems.filterIsInstance<MailItem>()
        val filteredMailItemsNotNull = filteredMailItems.isNotEmpty()

        // The copy receives the inserted ad items, so later positions count earlier ads and the
        // caller's list stays unchanged.
        val mutableList = mailItems.toMutableList()

        // Without at least one mail, no ads are placed.
        if (filteredMailItemsNotNull) {
            // Ascending position order matters: each insert shifts the items after it.
            inboxAdsFromInboxAdDB.sortedBy { inboxAdData -> inboxAdData.position }.forEach {
                val inboxAdItem = createInboxAdItem(it, mutableList)
                if (inboxAdItem != null) {
                    array.add(inboxAdItem)
                }
            }
        }

        return array
    }

    private fun createInboxAdItem(inboxAdData: InboxAdData, mergedList: MutableList<Item>): InboxAdItem? {
        val inboxAdItem: InboxAdItem
        // Position is 1-based, e.g. position 1 on the newest mail with internalDate 1000 yields
        // 1001, one ms newer than it.
        if (inboxAdData.position >= 1 && inboxAdData.position <= mergedList.size) {
            val pos = inboxAdData.position - 1
            val internalDate = mergedList[pos].internalDate + 1
            mergedList.add(pos, InboxAdItem(internalDate, inboxAdData))
            inboxAdItem = InboxAdItem(internalDate, inboxAdData)
        } else if (inboxAdData.position == mergedList.size + 1) {
            val internalDate = mergedList.last().internalDate - 1
            inboxAdItem = InboxAdItem(internalDate, inboxAdData)
        } else {
            // Positions beyond the end, or below 1, are skipped rather than placed.
            return null
        }
        return inboxAdItem
    }
}
