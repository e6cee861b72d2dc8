package com.meltarix.portal.queue.setflag

import com.meltarix.portal.database.orm.Mail

// Maps a mail to its uid
internal object SetFlagOperationMailUidMapper : (Mail) -> String {
    /**
     * Commands address mails by uid, not by database id.
     */
    override fun invoke(mail: Mail): String = mail.uid
}
