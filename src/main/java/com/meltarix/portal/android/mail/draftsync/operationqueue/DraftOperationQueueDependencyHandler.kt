package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams

/**
 * This class creates dependencies between one newly created [Node] object and another existing
 * [Node] in a dependency graph. E.g. the dependencies are used to create the correct execution
 * order for different enqueued [UploadDraftOperation]s and [DeleteDraftsOperation]s.
 */
@DraftSyncScope
class DraftOperationQueueDependencyHandler: GraphDependencyHandler {

    /**
     * Only new upload and delete operations get dependencies; any other new type returns empty
     * sets.
     */
    private val criticalTypes = listOf(DraftOperations.UPLOAD_DRAFT, DraftOperations.DELETE_DRAFT)

    override fun handleExistingNode(nodeParams: NodeParams, existingNode: Node): NodeDependencies {
        val dependsOn = mutableSetOf<Node>()
        val dependantNodes = mutableSetOf<Node>()

        // An upload can gain edges in both directions, while a new delete only waits on existing
        // nodes and never blocks them.
        if (criticalTypes.contains(nodeParams.operation.type)) {
            when(val data = nodeParams.operation.data) {
                is UploadDraftOperationData -> {
                    if (doesNewUploadOperationNeedToWaitForExistingNode(nodeParams, existingNode)) {
                        dependsOn.add(existingNode)
                    }
                    if (doesExistingNodeNeedToWaitForNewUploadOperation(nodeParams, existingNode)) {
                        dependantNodes.add(existingNode)
                    }
                }
                is DeleteDraftsOperationData -> {
                    if (doesNewDeleteOperationNeedToWaitForExistingNode(existingNode, data)) {
                        dependsOn.add(existingNode)
                    }
                }
            }
        }

        return NodeDependencies(dependantNodes, dependsOn)
    }

    /*
     * Returns true if an enqueued upload draft operation should be dependent on the execution of an
     * existing [Node] object. This ensures that [UploadDraftOperationData]'s are not uploaded out of order.
     */
    private fun doesNewUploadOperationNeedToWaitForExistingNode(
        newUploadLoadParams: NodeParams,
        existingNode: Node,
    ): Boolean {
        // Equal revisions also wait, so a re-queued upload of revision 3 runs after the queued
        // revision 3.
        return if (existingNode.nodeParams.operation.type == DraftOperations.UPLOAD_DRAFT) {
            val queuedOperationData = newUploadLoadParams.operation.data as UploadDraftOperationData
            val storedOperationData = existingNode.nodeParams.operation.data as UploadDraftOperationData

            // With existing revision 2 and new revision 5 of the same draft, the new upload waits;
            // with existing 7 it does not, and the reverse edge is added instead.
            storedOperationData.draftId == queuedOperationData.draftId &&
                storedOperationData.revisionId <= queuedOperationData.revisionId
        } else {
            false
        }
    }

    /*
     * Returns true if an existing node in the queue should be dependent on the execution of an
     * enqueued upload draft operation.
     */
    private fun doesExistingNodeNeedToWaitForNewUploadOperation(
        newUploadNodeParams: NodeParams,
        existingNode: Node,
    ): Boolean {
        val queuedOperationData = newUploadNodeParams.operation.data as UploadDraftOperationData
        var needsToWait = false

        when (existingNode.nodeParams.operation.type) {
            // Ensures that an enqueued UploadDraftOperationData with a newer revisionId is waiting for
            // the new one with an older revisionId.
            DraftOperations.UPLOAD_DRAFT -> {
                val operationData = existingNode.nodeParams.operation.data as UploadDraftOperationData
                // Strictly greater, so it never overlaps with the <= check and no two uploads wait
                // on each other.
                if (operationData.draftId == queuedOperationData.draftId &&
                    operationData.revisionId > queuedOperationData.revisionId
                ) {
                    needsToWait = true
                }
            }
            // Ensures that an enqueued DeleteDraftOperationData for the same draftId is waiting for
            // a newly upload draft operation.
            DraftOperations.DELETE_DRAFT -> {
                val operationData = existingNode.nodeParams.operation.data as DeleteDraftsOperationData
                // A queued delete listing this draft among several ids waits for this upload, so
                // the delete runs after it.
                needsToWait = operationData.draftIds.contains(queuedOperationData.draftId)
            }
        }

        return needsToWait
    }

    /*
     * Returns true if an enqueued delete draft operation should be dependent on the execution of an
     * existing [Node] object. This ensures that [UploadDraftOperationData]'s are not uploaded after
     * the draft has already been deleted.
     */
    private fun doesNewDeleteOperationNeedToWaitForExistingNode(
        existingNode: Node,
        deleteDraftOperationData: DeleteDraftsOperationData,
    ): Boolean {
        var needsToWait = false

        // A delete only waits for uploads; an existing delete never orders a new delete.
        when (existingNode.nodeParams.operation.type) {
            // Ensures that the new DeleteDraftOperationData is waiting for an enqueued
            // UploadDraftOperationData of one of its drafts to finish.
            DraftOperations.UPLOAD_DRAFT -> {
                val uploadDraftOperationData = existingNode.nodeParams.operation.data as UploadDraftOperationData
                needsToWait = deleteDraftOperationData.draftIds.contains(uploadDraftOperationData.draftId)
            }
        }

        return needsToWait
    }
}
