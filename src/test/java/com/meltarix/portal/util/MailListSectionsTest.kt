package com.meltarix.portal.util

import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListGenerator
import com.meltarix.portal.model.Folder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/**
 * The mail list's sections and grouping: day section headers (today, yesterday, older) over mails
 * sorted newest first, ads held back below the first header, and the extra rows a folder gets
 * (empty-folder header of trash/spam, expiry row, load-more footer).
 */
class MailListSectionsTest {

    private fun mail(id: Long, daysAgo: Int) = MailListGenerator.randomMailListItem.copy(
        id = id,
        internalDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.timeInMillis
    )

    private fun update(items: List<MailListItem>, folderType: Int, expiryDays: Int = 0, trashSubFolders: Int = 0) =
        MailListAdapterUpdate(
            accountId = 1, mailList = Folder.ImapFolder(7), newListItems = items,
            folderUpdate = MailListAdapterFolderUpdate(7, folderType, expiryDays), containsAds = false,
            trashSubFoldersCount = trashSubFolders
        )

    @Test
    fun mailsAreGroupedUnderOneHeaderPerDaySection() {
        val positions = mutableMapOf<Int, MailListSectionHeader>()
        val mails = listOf(mail(1, 0), mail(2, 0), mail(3, 1), mail(4, 5), mail(5, 30))

        val list = mails.toMutableList<MailListItem>().withSectionHeaders(positions)

        assertEquals(
            listOf(MailListSectionHeader.Today, mails[0], mails[1], MailListSectionHeader.Yesterday, mails[2],
                MailListSectionHeader.Older, mails[3], mails[4]),
            list
        )
        assertEquals(mapOf(0 to MailListSectionHeader.Today, 3 to MailListSectionHeader.Yesterday,
            5 to MailListSectionHeader.Older), positions)
    }

    @Test
    fun adsAboveTheFirstMailMoveBelowItsHeader() {
        val positions = mutableMapOf<Int, MailListSectionHeader>()
        val ad = MailListGenerator.mailListInboxAdItem()
        val older = mail(1, 40)

        val list = mutableListOf<MailListItem>(ad, older).withSectionHeaders(positions)

        assertEquals(listOf(MailListSectionHeader.Older, ad, older), list)
        assertEquals(mapOf(0 to MailListSectionHeader.Older), positions)
    }

    @Test
    fun folderRowsDependOnFolderTypeExpiryAndContent() {
        val mails = listOf<MailListItem>(mail(1, 0))
        // trash (3) always gets the empty-folder header, flagged empty only without mails and subfolders
        val emptyTrash = mutableListOf<MailListItem>().withEmptyFolderHeader(update(emptyList(), 3))
        assertTrue((emptyTrash.single() as MailListEmptyFolderItem).hideEmptyButton)
        val trashWithSubfolders = mutableListOf<MailListItem>().withEmptyFolderHeader(update(emptyList(), 3, trashSubFolders = 2))
        assertEquals(false, (trashWithSubfolders.single() as MailListEmptyFolderItem).hideEmptyButton)
        // a user folder with an expiry gets the expiry row, without one nothing
        assertTrue(mutableListOf<MailListItem>().withEmptyFolderHeader(update(mails, 2, expiryDays = 30)).single() is MailListExpireDaysItem)
        assertEquals(0, mutableListOf<MailListItem>().withEmptyFolderHeader(update(mails, 2)).size)
        // the footer follows a non-empty folder list, but not drafts (1) or outbox (4)
        assertTrue(mutableListOf<MailListItem>().withFooter(update(mails, 0)).single() is MailListFooterItem)
        assertEquals(0, mutableListOf<MailListItem>().withFooter(update(mails, 1)).size)
        assertEquals(0, mutableListOf<MailListItem>().withFooter(update(emptyList(), 0)).size)
    }
}
