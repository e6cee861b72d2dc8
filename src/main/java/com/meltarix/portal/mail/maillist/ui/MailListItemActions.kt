/*
 * Declares every callback the mail list items send to their host: clicks, checks, long presses and
 * star toggles on rows, load-more, and inbox-ad display, click and image-load events. It also
 * inherits the attachment, empty-folder and expiry-date header listeners, so one implementer
 * handles them all.
 */
package com.meltarix.portal.mail.maillist.ui

import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

interface MailListItemActions : MailListAttachmentView.ClickListener, EmptyFolderHeaderView.OnEmptyFolderCLickListener, ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
    fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int)
    /**
     * Checking, long pressing and starring take MailListMailItem, so only mail rows support them,
     * while a click accepts any MailListItem.
     */
    fun itemChecked(mailListUIItem: MailListMailItem, adapterPosition: Int)
    fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int)
    fun itemStarredClicked(mailListUIItem: MailListMailItem, isStarred: Boolean)
    fun loadMoreClicked()
    fun inboxAdDisplayed(inboxAd: MailListItem)
    fun onDiscountOfferClicked(inboxAd: MailListItem)
    fun inboxAdTrustedBrandClicked(mailListInboxAdItem: MailListInboxAdItem)
    fun onAdImageClicked(inboxAd: MailListItem, image: InboxAdImage, imagePosition: Int)
    fun onAllImagesLoadedSuccessfully(bannerAd: MailListItem)
    fun onLoadImageFailed(inboxAd: MailListItem)
}
