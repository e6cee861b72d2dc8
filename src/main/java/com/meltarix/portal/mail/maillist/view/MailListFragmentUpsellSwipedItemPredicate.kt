/*
 * Tests whether a nullable id equals the captured mail list item's id, comparing by value with ==.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListItem

internal class MailListFragmentUpsellSwipedItemPredicate(private val mailListItem: MailListItem) : Function1<Long?, Boolean> {
    override fun invoke(value: Long?): Boolean {
        return value == mailListItem.id
    }
}
