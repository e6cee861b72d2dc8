/*
 * Payload that sets a nullable flag to newState on the listed mail ids in one account's folder.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.core.Flag
import com.meltarix.portal.queue.MailOperationData

data class SetFlagOperationData(

    override val sourceFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val flag: Flag?,
    val newState: Boolean

) : MailOperationData
