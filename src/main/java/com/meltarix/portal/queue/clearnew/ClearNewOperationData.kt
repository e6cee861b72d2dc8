/*
 * Holds the account and folder that ClearNewOperation clears.
 */
package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.queue.MailOperationData

data class ClearNewOperationData(
        val accountUuId: String,
        override val sourceFolderId: Long
) : MailOperationData
