package com.meltarix.portal.ui.maillist.view

import android.os.Looper
import android.view.Menu
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import com.meltarix.portal.LiveMailApplication
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the mail list's action mode offers for a selection (ActionModeMenuActions.prepareMenu on the action mode's
 * menus): reply and forward only for one mail, "not spam" instead of "spam" and no reply for mails in the spam folder, no move
 * across all accounts, and the read toggle offering the opposite of the selection's state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class)
class ActionModeMenuRulesTest {

    private class Selection(count: Int, private val unread: Boolean, private val inSpam: Boolean) : MailSelectorInterface {
        override val selectedIds: Set<Long> = (1L..count).toSet()
        override val selectedCount get() = selectedIds.size
        override fun noneSelected() = selectedIds.isEmpty()
        override fun allSelected() = false
        override fun setAllSelected(selected: Boolean) = Unit
        override fun isSelectionUnread() = unread
        override fun isSelectionStarred() = false
        override fun isEverySelectionInSpam() = inSpam
        override fun setSelected(mailId: Long, selected: Boolean) = Unit
        override fun isSelected(mailId: Long) = mailId in selectedIds
        override fun deleteSelected() = Unit
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The action mode's menu [menuRes] as prepared for [selection] in a folder of [folderType]. */
    private fun prepared(menuRes: Int, selection: Selection, folderType: Int, accountId: Long = ALL_ACCOUNTS): Menu {
        val menu = MenuBuilder(app)
        SupportMenuInflater(app).inflate(menuRes, menu)
        ActionModeMenuActions().prepareMenu(selection, accountId, folderType, menu)
        // the read and star toggles are set in a later pass of the main thread
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    private fun Menu.offered(vararg ids: Int): List<Int> = ids.filter { findItem(it).isVisible }

    @Test
    fun oneUnreadInboxMailCanBeAnsweredAndMarkedRead() {
        val menu = prepared(R.menu.message_list_actions, Selection(1, unread = true, inSpam = false), INBOX)
        assertEquals(listOf(R.id.toggle_read, R.id.mark_as_spam, R.id.reply, R.id.reply_all, R.id.forward),
            menu.offered(R.id.toggle_read, R.id.move, R.id.mark_as_spam, R.id.mark_as_not_spam, R.id.reply, R.id.reply_all, R.id.forward))
        assertEquals(app.getString(R.string.message_list_mark_read_action), menu.findItem(R.id.toggle_read).title)
    }

    @Test
    fun severalReadMailsAreNotAnsweredButMarkedUnread() {
        val menu = prepared(R.menu.message_list_actions, Selection(2, unread = false, inSpam = false), INBOX)
        assertEquals(emptyList<Int>(), menu.offered(R.id.reply, R.id.reply_all, R.id.forward))
        assertEquals(app.getString(R.string.message_list_mark_unread_action), menu.findItem(R.id.toggle_read).title)
    }

    @Test
    fun spamMailIsOfferedNotSpamAndForwardButNoReply() {
        val menu = prepared(R.menu.message_list_actions_spam, Selection(1, unread = true, inSpam = true), SPAM)
        assertEquals(listOf(R.id.mark_as_not_spam, R.id.forward),
            menu.offered(R.id.mark_as_spam, R.id.mark_as_not_spam, R.id.reply, R.id.reply_all, R.id.forward))
    }

    @Test
    fun oneAccountsMailCanBeMovedButNotReportedWithoutItsSpamFolder() {
        // an account the app doesn't know has no spam folder to report to
        val menu = prepared(R.menu.message_list_actions, Selection(1, unread = true, inSpam = false), INBOX, accountId = 7L)
        assertEquals(listOf(R.id.move), menu.offered(R.id.move, R.id.mark_as_spam))
    }

    private companion object {
        const val ALL_ACCOUNTS = -100L
        const val INBOX = 0
        const val SPAM = 5
    }
}
