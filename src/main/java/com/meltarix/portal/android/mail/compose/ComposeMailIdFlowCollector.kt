package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.types.AccountTypes
import kotlinx.coroutines.flow.FlowCollector

class ComposeMailIdFlowCollector(
    private val collector: FlowCollector<Long>,
    private val compose: ComposeViewModelCompose
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // The emitted value is only used for the unified and the invalid account id, otherwise the mail's own account id
        val newValue: Long = value.takeIf {
            compose.mailData.accountId == AccountTypes.UNIFIED_ACCOUNT_ID ||
                compose.mailData.accountId == AccountTypes.ACCOUNT_ID_INVALID
        } ?: compose.mailData.accountId

        collector.emit(value = newValue)
    }
}
