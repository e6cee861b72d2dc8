package com.meltarix.portal.mail.maillist.data

import com.meltarix.android.pcl.model.PCLMessage

/**
 * Every item shares the fixed id -22.
 */
data class MailListPCLItem(val pclMessage: PCLMessage) : MailListItem(-22L, false) {

    /**
     * Equality and hashCode look only at the message id.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is MailListPCLItem -> pclMessage.id == other.pclMessage.id
        else -> false
    }

    override fun hashCode(): Int {
        return pclMessage.id.hashCode()
    }
}
