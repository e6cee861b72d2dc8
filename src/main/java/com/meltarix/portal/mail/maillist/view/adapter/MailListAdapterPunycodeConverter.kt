/*
 * Adapts address-domain modification to a function type: non-null addresses go through the
 * receiver, and null stays null.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.mail.maillist.MailListModuleAdapter

internal class MailListAdapterPunycodeConverter(
        private val receiver: MailListModuleAdapter
) : (String?) -> String? {

    override fun invoke(candidate: String?): String? = candidate?.let { receiver.modifyAddressDomainsIfNeeded(it) }
}
