/*
 * Builds the rows of a mail list. Chained builder extensions each append one kind of row to the
 * receiver and return it, so the order of calls sets the row order. withSectionHeaders then
 * rebuilds the list with Today, Yesterday and Older headers. It clears a caller-supplied map and
 * then records each header's position in that map.
 */
package com.meltarix.portal.util

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import java.util.Calendar

fun MutableList<MailListItem>.withEmptyFolderHeader(adapterUpdate: MailListAdapterUpdate) = apply {
    if (adapterUpdate.shouldAddEmptyFolderHeader()) {
        // The flag is true only when the update brings no items and trash has no subfolders; the
        // expiry banner is considered only for folders that do not get this row.
        this += MailListEmptyFolderItem(adapterUpdate.newListItems.isEmpty() && adapterUpdate.trashSubFoldersCount == 0)
    } else if (adapterUpdate.folderUpdate.folderExpiryDays > 0) {
        this += MailListExpireDaysItem()
    }
}

fun MutableList<MailListItem>.withOneInboxFolders(adapterUpdate: MailListAdapterUpdate, showOneInboxFolders: Boolean) = apply {
    if (showOneInboxFolders) {
        addAll(adapterUpdate.oneInboxFolders)
    }
}

private fun MailListAdapterUpdate.shouldAddEmptyFolderHeader(): Boolean {
    val folderType = folderUpdate.folderType
    // && binds tighter than ||, so only the unknown type depends on expiry days; spam and trash
    // always qualify.
    return folderType == FolderTypes.FOLDER_TYPE_SPAM ||
            folderType == FolderTypes.FOLDER_TYPE_TRASH ||
            folderType == FolderTypes.FOLDER_TYPE_UNKNOWN && folderUpdate.folderExpiryDays != 0
}

fun MutableList<MailListItem>.withNewListItems(adapterUpdate: MailListAdapterUpdate) = apply {
    this += adapterUpdate.newListItems
}

fun MutableList<MailListItem>.withFooter(adapterUpdate: MailListAdapterUpdate) = apply {
    val folderType = adapterUpdate.folderUpdate.folderType
    // A footer goes only after a non-empty list that is a Folder, and never in outbox or drafts.
    if (folderType != FolderTypes.FOLDER_TYPE_OUTBOX &&
            folderType != FolderTypes.FOLDER_TYPE_DRAFTS &&
            adapterUpdate.newListItems.isNotEmpty() &&
            adapterUpdate.mailList is Folder
    ) {
        add(MailListFooterItem())
    }
}

fun MutableList<MailListItem>.withSectionHeaders(mapOfSectionHeaderPositions: MutableMap<Int, MailListSectionHeader>): MutableList<MailListItem> {
    mapOfSectionHeaderPositions.clear()

    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    val items = mutableListOf<MailListItem>()
    val adItems = mutableListOf<MailListItem>()
    var index = 0
    this.forEach { mail ->
        if (!mail.isAd() || !mapOfSectionHeaderPositions.isEmpty()) {
            val sectionHeaderItem = getSectionHeaderItemIfNeeded(
                    mapOfSectionHeaderPositions,
                    today,
                    thisYear,
                    index + mapOfSectionHeaderPositions.size,
                    mail)
            sectionHeaderItem?.let {
                items.add(it)
                // Held-back ads go right after the first header and before the mail that produced
                // it.
                if (adItems.isNotEmpty()) {
                    items.addAll(adItems)
// number of adItem will show after it, in the position of the item move to the next header
                    index += adItems.size
                    adItems.clear()
                }
            }
            items.add(mail)
            index++
        } else {
            adItems.add(mail)
        }
    }
    return items
}

private fun getSectionHeaderItemIfNeeded(
    mapOfSectionHeaderPositions: MutableMap<Int, MailListSectionHeader>,
    today: Int,
    thisYear: Int,
    index: Int,
    mail: MailListItem
): MailListSectionHeader? {
    // No header is sought for rows that are not mail items, or once the map holds
    // getNumberOfSections entries.
    if (mail is MailListMailItem && mapOfSectionHeaderPositions.size < MailListSectionHeader.getNumberOfSections()) {
        val dateOfMail = Calendar.getInstance()
        dateOfMail.timeInMillis = mail.internalDate
        val dayOfMail = dateOfMail[Calendar.DAY_OF_YEAR]
        val yearOfMail = dateOfMail[Calendar.YEAR]
        return if (today == dayOfMail && thisYear == yearOfMail) {
            getSectionHeaderIfNotAddedYet(mapOfSectionHeaderPositions, index, MailListSectionHeader.Today)
        } else if (today - dayOfMail <= 1 && thisYear == yearOfMail) {
            getSectionHeaderIfNotAddedYet(mapOfSectionHeaderPositions, index, MailListSectionHeader.Yesterday)
        } else {
            getSectionHeaderIfNotAddedYet(mapOfSectionHeaderPositions, index, MailListSectionHeader.Older)
        }
    }
    return null
}

private fun getSectionHeaderIfNotAddedYet(
    mapOfSectionHeaderPositions: MutableMap<Int, MailListSectionHeader>,
    position: Int,
    sectionHeader: MailListSectionHeader
): MailListSectionHeader? {
    // Each header kind is inserted at most once, at the first mail that falls into it.
    return if (!mapOfSectionHeaderPositions.containsValue(sectionHeader)) {
        mapOfSectionHeaderPositions[position] = sectionHeader
        sectionHeader
    } else null
}
