/*
 * List entry with no fields of its own; every instance gets id -44L.
 */
package com.meltarix.portal.mail.maillist.data

class MailListFooterItem : MailListItem(-44L, false)
