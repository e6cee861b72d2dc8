/*
 * Checks a nullable id against the fixed mail id; a null value never matches.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentConfirmedMailIdPredicate(private val mailId: Long) : Function1<Long?, Boolean> {
    override fun invoke(value: Long?): Boolean {
        return value == mailId
    }
}
