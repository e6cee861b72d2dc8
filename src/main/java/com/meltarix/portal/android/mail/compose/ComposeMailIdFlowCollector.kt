package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.flow.FlowCollector

class ComposeMailIdFlowCollector(
    private val collector: FlowCollector<Long>,
    private val compose: ComposeViewModelCompose
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // The emitted value is only used for the account ids -100 and -333, otherwise the mail's own account id
        val newValue: Long = value.takeIf {
            compose.mailData.accountId == -100L ||
                compose.mailData.accountId == -333L
        } ?: compose.mailData.accountId

        collector.emit(value = newValue)
    }
}
