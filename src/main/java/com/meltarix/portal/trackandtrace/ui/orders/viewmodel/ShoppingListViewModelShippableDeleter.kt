/*
 * Deletes one shippable from the shopping list as a suspend action. It works out an order id and
 * mail uids for the item's kind, then marks them for deletion in the track and trace repository.
 * For mails and orders it then tracks a swipe delete and registers an undo entry holding the same
 * ids and starred flag that ShoppingListViewModelUndoDeleteAction reads back. For an order ad it
 * reports an inbox ad delete instead.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.trackandtrace.ui.orders.ShippableUndoable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShoppingListViewModelShippableDeleter(
    private val shippable: Shippable,
    private val model: ShoppingListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Mail sets this; orders and ads keep false, so on undo their mail ids are never
        // restored as starred.
        var isStarred = false
        val orderId: String
        val mailUids: List<String>
        when (shippable) {
            is Mail -> {
                isStarred = shippable.isStarred
                orderId = shippable.genericOrderId
                mailUids = listOf(shippable.mailUid)
            }
            is Order -> {
                orderId = shippable.orderId
                // Order mail uids get a relative path prefix while a Mail's uid is passed bare,
                // e.g. uid 42 becomes ../../Mail/42.
                mailUids = shippable.mailUids.map { mailUid -> "../../Mail/$mailUid" }
            }
            is OrderAdShippable -> {
                // An ad is marked by its ad uuid and has no mails.
                orderId = shippable.adUuid
                mailUids = emptyList()
            }
            else -> throw IllegalArgumentException("Only type Order and Mail is supported for delete action")
        }
        // True only for an inbox ad item whose mail type text equals the email ad type; every
        // other shippable sends false.
        val isEmailAd = (shippable is OrderInboxAdItem) && shippable.mailType == MessageType.EMAIL_AD.getText()

        model.trackAndTraceRepo.markToBeDeleted(model.accountId, orderId, mailUids, isEmailAd)

        if (shippable !is OrderAdShippable) {
            // An Order, or a Mail without a mail id, is tracked with -1 in the id set.
            val mailId = if (shippable is Mail && shippable.mailId != null) shippable.mailId!! else -1L
            model.callTrackerForSmartInboxCategory(
                MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE,
                model.accountId,
                setOf(mailId))

            // The undo entry is added on the main dispatcher in the view model's scope, and this
            // method does not wait for it.
            model.viewModelScope.launch(Dispatchers.Main) {
                model.swipeUndoHandler.addUndoable(object : ShippableUndoable {
                    override fun getGenericOrderId(): String = orderId
                    override fun getMailIds(): List<String> = mailUids
                    override fun isStarred(): Boolean = isStarred
                })
            }
        } else {
            // If the converter gives null, no ad delete is tracked.
            model.orderConverter.convertOrderAdShippableItemToMailListItem(model.adLoaderWrapper, shippable)?.let {
                model.trackInboxAd(it, TrackerType.DELETE)
            }
        }
    }
}
