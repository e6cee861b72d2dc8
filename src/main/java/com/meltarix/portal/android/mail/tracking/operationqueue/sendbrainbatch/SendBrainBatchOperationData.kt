package com.meltarix.portal.android.mail.tracking.operationqueue.sendbrainbatch

import com.meltarix.portal.android.mail.operationqueue.OperationData

/**
 * The complete URL of one brain pixel batch.
 */
class SendBrainBatchOperationData(val batchUrl: String) : OperationData
