/*
 * Suspend predicate with the shape Flow.filter takes, keeping only non-null mail list
 * representations.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation

internal class MailListFragmentViewModelNonNullRepresentationFilter : suspend (MailListRepresentation?) -> Boolean {
    override suspend fun invoke(newValue: MailListRepresentation?): Boolean =
        newValue != null
}
