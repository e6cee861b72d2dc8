/*
 * Turns a flow of optional mail list representations into a flow of account ids by collecting the
 * source through AccountIdCollector, which skips nulls.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountIdFlow(private val source: Flow<MailListRepresentation?>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(AccountIdCollector(collector))
    }
}
