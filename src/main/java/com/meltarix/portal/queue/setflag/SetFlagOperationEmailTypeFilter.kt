package com.meltarix.portal.queue.setflag

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.model.MessageType

// Accepts only mails of the plain e-mail type
internal object SetFlagOperationEmailTypeFilter : (Mail) -> Boolean {
    /**
     * Mails of any other message type are filtered out before flags are set.
     */
    override fun invoke(mail: Mail): Boolean = mail.mailType == MessageType.EMAIL.text
}
