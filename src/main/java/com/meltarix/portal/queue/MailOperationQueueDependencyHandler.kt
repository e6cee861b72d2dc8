/*
 * Decides how a newly queued mail operation must be ordered against one node already in the
 * operation graph. It compares the folder ids in both nodes' MailOperationData and their node ids.
 * MOVE, DELETE and SET_SPAM follow one set of rules, and every other type follows another. The
 * returned NodeDependencies holds two sets: the first gets the existing node when the checks say
 * the existing node must wait for the new one, and the second gets it when the new node must wait
 * for the existing one.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams
import dagger.Reusable

@Reusable
class MailOperationQueueDependencyHandler : GraphDependencyHandler {

    /**
     * List of the operation types that take the move-style rules in handleExistingNode and that
     * are excluded from the non-move check.
     */
    private val criticalTypes = listOf(MailOperations.MOVE, MailOperations.DELETE, MailOperations.SET_SPAM)

    override fun handleExistingNode(
        nodeParams: NodeParams,
        existingNode: Node
    ): NodeDependencies {
        // The cast throws ClassCastException unless every operation in this graph carries
        // MailOperationData, and each helper makes the same cast on the existing node.
        val nodeData = nodeParams.operation.data as MailOperationData
        val existingDependencies = mutableSetOf<Node>()
        val newDependencies = mutableSetOf<Node>()
        // The three checks run independently, but their id conditions (>= in the first and third,
        // < in the second) keep the existing node from landing in both sets.
        if (nodeParams.operation.type in criticalTypes) {
            if (doesExistingNodeNeedToWaitForNewMoveNode(nodeParams, existingNode, nodeData)) {
                existingDependencies += existingNode
            }
            if (doesNewMoveNodeNeedToWaitForExistingNode(nodeParams, existingNode, nodeData)) {
                newDependencies += existingNode
            }
            if (doesExistingNonMoveNodeNeedToWaitForNewMoveNode(
                    nodeParams,
                    existingNode,
                    nodeData
                )
            ) {
                existingDependencies += existingNode
            }
        } else if (doesNewNodeNeedToWaitForExistingNode(nodeParams, existingNode, nodeData)) {
            newDependencies += existingNode
        }
        return NodeDependencies(existingDependencies, newDependencies)
    }

    private fun doesNewNodeNeedToWaitForExistingNode(
        nodeParams: NodeParams,
        existingNode: Node,
        nodeData: MailOperationData,
    ) : Boolean {
        val existingNodeParams = existingNode.nodeParams
        val existingNodeData = existingNodeParams.operation.data as MailOperationData
        // Uses a strict <, so a node with an equal id never counts as earlier.
        return (existingNodeData.sourceFolderId == nodeData.sourceFolderId
                || existingNodeData.destinationFolderId == nodeData.sourceFolderId
                ) && existingNodeParams.id < nodeParams.id
    }

    private fun doesExistingNodeNeedToWaitForNewMoveNode(
        nodeParams: NodeParams,
        existingNode: Node,
        nodeData: MailOperationData,
    ) : Boolean {
        val existingNodeParams = existingNode.nodeParams
        val existingNodeData = existingNodeParams.operation.data as MailOperationData
        // Example: for a new MOVE with id 10 from folder 1 to 2, an existing node with id 12 and
        // source 2 matches.
        return existingNodeData.sourceFolderId == nodeData.destinationFolderId
                && existingNodeParams.id >= nodeParams.id
    }

    private fun doesExistingNonMoveNodeNeedToWaitForNewMoveNode(
        nodeParams: NodeParams,
        existingNode: Node,
        nodeData: MailOperationData,
    ) : Boolean {
        val existingNodeParams = existingNode.nodeParams
        val existingNodeData = existingNodeParams.operation.data as MailOperationData
        // Only non-critical existing nodes on the same source folder, with an id not lower than
        // the new one, match here.
        return existingNodeData.sourceFolderId == nodeData.sourceFolderId
                && existingNodeParams.operation.type !in criticalTypes
                && existingNodeParams.id >= nodeParams.id
    }

    private fun doesNewMoveNodeNeedToWaitForExistingNode(
        nodeParams: NodeParams,
        existingNode: Node,
        nodeData: MailOperationData,
    ) : Boolean {
        val existingNodeParams = existingNode.nodeParams
        val existingNodeData = existingNodeParams.operation.data as MailOperationData
        // Matches an older node whose destination is the new operation's source folder.
        return existingNodeData.destinationFolderId == nodeData.sourceFolderId
                && existingNodeParams.id < nodeParams.id
    }
}
