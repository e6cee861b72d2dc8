/*
 * Event extending BaseEvent that carries an account id, a message number and two outcome flags.
 */
package com.meltarix.portal.android.mail.outboxsync.event

import com.meltarix.portal.android.mail.mailutils.BaseEvent

data class MailSentEvent(
    val accountId: Long,
    val message: Int,
    val isAccountIndependent: Boolean,
    val isSuccess: Boolean
) : BaseEvent()
