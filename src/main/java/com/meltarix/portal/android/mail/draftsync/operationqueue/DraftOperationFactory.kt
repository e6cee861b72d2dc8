/*
 * Builds draft upload and delete operations, each given the draft repository, both for fresh
 * requests and when rebuilding operations from OperationStoreEntity records. For stored records,
 * mapOperationDataClass names the data class for the entity's operation type, and createOperation
 * casts the given data to that same class. The two when-blocks must therefore stay matched type by
 * type.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import dagger.Lazy

/**
 * Provides methods to create [UploadDraftOperation]s and [DeleteDraftsOperation]s.
 */
class DraftOperationFactory (
    private val draftRepo: Lazy<DraftRepo>
) : OperationFactory() {

    fun createUploadDraftOperation(data: UploadDraftOperationData): UploadDraftOperation {
        // DraftRepo is held as a dagger Lazy, so get() resolves it on the first operation built
        // rather than when the factory is constructed. Later calls reuse that same instance.
        return UploadDraftOperation(data, draftRepo.get())
    }

    fun createDeleteDraftOperation(data: DeleteDraftsOperationData): DeleteDraftsOperation {
        return DeleteDraftsOperation(data, draftRepo.get())
    }

    /**
     * An unrecognized operation type throws IllegalArgumentException. Data whose class does not
     * match its type fails the cast with ClassCastException.
     */
    override fun createOperation(operationStoreEntity: OperationStoreEntity, operationData: OperationData): Operation<out OperationData> {
        return when (operationStoreEntity.operationType) {
            DraftOperations.UPLOAD_DRAFT ->
                UploadDraftOperation(operationData as UploadDraftOperationData, draftRepo.get())
            DraftOperations.DELETE_DRAFT ->
                DeleteDraftsOperation(operationData as DeleteDraftsOperationData, draftRepo.get())
            else -> throw IllegalArgumentException("Unknown operation type ${operationStoreEntity.operationType}")
        }
    }

    /**
     * For example, an entity whose type is DraftOperations.DELETE_DRAFT maps to
     * DeleteDraftsOperationData. Its data is then expected to be of that class when it is passed
     * to createOperation.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> {
        return when (operationStoreEntity.operationType) {
            DraftOperations.UPLOAD_DRAFT -> UploadDraftOperationData::class.java
            DraftOperations.DELETE_DRAFT -> DeleteDraftsOperationData::class.java
            else -> throw IllegalArgumentException("Unknown operation type ${operationStoreEntity.operationType}")
        }
    }
}
