/*
 * Unwraps mail list representations into account ids for a downstream collector of Long values.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.FlowCollector

class AccountIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<MailListRepresentation?> {

    override suspend fun emit(value: MailListRepresentation?) {
        // A null representation emits nothing, so downstream never receives a placeholder id.
        value?.accountId?.let { accountId ->
            collector.emit(accountId)
        }
    }
}
