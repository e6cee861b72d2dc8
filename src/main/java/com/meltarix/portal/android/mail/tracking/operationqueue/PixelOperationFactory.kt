package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import com.meltarix.portal.android.mail.tracking.PixelSender
import com.meltarix.portal.android.mail.tracking.operationqueue.sendbrainbatch.SendBrainBatchOperation
import com.meltarix.portal.android.mail.tracking.operationqueue.sendbrainbatch.SendBrainBatchOperationData

/**
 * Creates the operations of the pixel queue, new ones and those restored from the store.
 */
class PixelOperationFactory(private val pixelSender: PixelSender) : OperationFactory() {

    fun createSendBrainBatchOperation(data: SendBrainBatchOperationData): SendBrainBatchOperation =
        SendBrainBatchOperation(data, pixelSender)

    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> {
        return when (operationStoreEntity.operationType) {
            PixelOperations.SEND_BRAIN_BATCH ->
                SendBrainBatchOperation(operationData as SendBrainBatchOperationData, pixelSender)
            else -> throw IllegalArgumentException("Unknown operation type ${operationStoreEntity.operationType}")
        }
    }

    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> {
        return when (operationStoreEntity.operationType) {
            PixelOperations.SEND_BRAIN_BATCH -> SendBrainBatchOperationData::class.java
            else -> throw IllegalArgumentException("Unknown operation type ${operationStoreEntity.operationType}")
        }
    }
}
