/*
 * Enumerates the attention messages this module can offer; each constant holds one
 * AttentionMessage whose priority and type come from its nested enums.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import org.threeten.bp.Instant

/**
 * Lists all [AttentionMessage]s this module sends to the host app.
 */
enum class AttentionMessages(val attentionMessage: AttentionMessage) {

    /**
     * The last argument converts an ISO-8601 instant to epoch milliseconds.
     */
    ONBOARDING_DOT(
        AttentionMessage(
            AttentionMessage.Priority.HIGH,
            AttentionMessage.Type.CLOUD_TAB,
            601,
            Instant.parse("2043-01-01T00:00:00.00Z").toEpochMilli()
        )
    )
}
