/*
 * Base for mail list rows, holding an id and a mutable selection flag.
 */
package com.meltarix.portal.mail.maillist.data

abstract class MailListItem(open val id: Long, open var isSelected: Boolean) : Cloneable {

    /**
     * True for any of five ad row classes, placeholders included.
     */
    fun isAd(): Boolean {
        return this is MailListInboxAdItem ||
                this is MailListCriteoInboxAdItem ||
                this is MailListCriteoInboxAdItemPlaceholder ||
                this is MailListGoogleInboxAdItem ||
                this is MailListGoogleInboxAdItemPlaceholder
    }

    /**
     * Object.clone makes a shallow copy, so referenced objects are shared.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): MailListItem {
        return super.clone() as MailListItem
    }
}
