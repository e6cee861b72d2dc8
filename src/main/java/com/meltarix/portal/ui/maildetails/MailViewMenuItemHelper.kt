/*
 * Works out from the folder type and mail flags which actions the mail detail menu shows, all at
 * construction, then applies them to a Menu in setupMenuItems.
 */
package com.meltarix.portal.ui.maildetails

import android.view.Menu

import com.meltarix.portal.android.mail.types.FolderTypes
import de.web.mobile.android.mail.R

class MailViewMenuItemHelper(
    currentMailFolderType: Int,
    mailIsInboxAd: Boolean,
    spamFolderAvailable: Boolean,
    mailIsEncrypted: Boolean,
    unsubscribeableNewsletter: Boolean,
    mailObjectIsNotNull: Boolean
) {
    private val mailInSpamFolder = currentMailFolderType == FolderTypes.FOLDER_TYPE_SPAM
    private val mailInOutbox = currentMailFolderType == FolderTypes.FOLDER_TYPE_OUTBOX
    private val mailInUnknownFolder = currentMailFolderType == FolderTypes.FOLDER_TYPE_UNKNOWN
    /**
     * Mails in the outbox or the spam folder are not spam-capable; the spam action additionally
     * needs spamFolderAvailable.
     */
    private val isFolderSpamCapable = !mailInOutbox && !mailInSpamFolder
    internal val isDeleteItemVisible = mailObjectIsNotNull
    internal val isReplyItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInSpamFolder
    /**
     * Equals isReplyItemVisible, which already includes mailObjectIsNotNull, so reply-all is
     * hidden for ads and spam-folder mails just like reply.
     */
    internal val isReplyAllItemVisible = mailObjectIsNotNull && isReplyItemVisible
    internal val isForwardItemVisible = mailObjectIsNotNull && !mailIsInboxAd
    internal val isMarkAsUnreadVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox

    /**
     * Move follows mark-as-unread exactly: hidden for ads, outbox mails and a null mail.
     */
    internal val isMoveItemVisible = isMarkAsUnreadVisible
    internal val isSpamItemVisible = mailObjectIsNotNull && !mailIsInboxAd && isFolderSpamCapable && spamFolderAvailable
    /**
     * Not-spam shows in the spam folder and also in an unknown folder type, regardless of
     * spamFolderAvailable, so in an unknown folder spam and not-spam can both be visible.
     */
    internal val isNoSpamItemVisible = mailObjectIsNotNull && !mailIsInboxAd && (mailInUnknownFolder || mailInSpamFolder)
    /**
     * Print is also hidden for encrypted mails.
     */
    internal val isPrintMailItemVisible = isMarkAsUnreadVisible && !mailIsEncrypted
    internal val isFavoriteIconVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox
    internal val isUnsubscribeItemVisible = mailObjectIsNotNull && unsubscribeableNewsletter

    /**
     * All eleven ids must exist in the inflated menu; a missing item makes findItem return null
     * and the visibility assignment throw.
     */
    fun setupMenuItems(menu: Menu) {
        menu.findItem(R.id.delete).isVisible = isDeleteItemVisible
        menu.findItem(R.id.reply).isVisible = isReplyItemVisible
        menu.findItem(R.id.reply_all).isVisible = isReplyAllItemVisible
        menu.findItem(R.id.forward).isVisible = isForwardItemVisible
        menu.findItem(R.id.mark_as_unread).isVisible = isMarkAsUnreadVisible
        menu.findItem(R.id.move).isVisible = isMoveItemVisible
        menu.findItem(R.id.spam).isVisible = isSpamItemVisible
        menu.findItem(R.id.no_spam).isVisible = isNoSpamItemVisible
        menu.findItem(R.id.print_mail).isVisible = isPrintMailItemVisible
        menu.findItem(R.id.unsubscribe_newsletter).isVisible = isUnsubscribeItemVisible
        menu.findItem(R.id.star).isVisible = isFavoriteIconVisible
    }
}
