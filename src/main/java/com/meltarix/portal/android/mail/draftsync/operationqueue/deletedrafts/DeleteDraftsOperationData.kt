/*
 * Queue payload: the account id and the ids of the drafts to delete.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts

import com.meltarix.portal.android.mail.operationqueue.OperationData

class DeleteDraftsOperationData(val accountId: Long, val draftIds: List<Long>) : OperationData
