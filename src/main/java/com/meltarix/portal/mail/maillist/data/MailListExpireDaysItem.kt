/*
 * List entry with no fields of its own; every instance shares the fixed id -22L.
 */
package com.meltarix.portal.mail.maillist.data

class MailListExpireDaysItem : MailListItem(-22L, false)
