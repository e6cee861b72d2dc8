/*
 * Immutable payload for one upload: account, draft and the exact revision to send.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft

import com.meltarix.portal.android.mail.operationqueue.OperationData

data class UploadDraftOperationData(val accountId: Long, val draftId: Long, val revisionId: Long) : OperationData
