package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreConverters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The queue's order: FIFO by id, a node waits for the nodes its handler names, and a node that
 * failed three times is skipped until the graph is reset.
 */
class OperationGraphTest {

    private data class FolderData(val folder: String) : OperationData

    private class FolderOperation(data: FolderData) : Operation<FolderData>(data) {
        override val type: OperationType = OperationStoreConverters().fromStringToOperationType("folder")
        override fun onExecute(): OperationResult = OperationResult.SUCCESS()
        override fun preQueueStep() {}
        override fun onError(operationResult: OperationResult) {}
    }

    /** A new operation waits for earlier operations on the same folder. */
    private val sameFolderWaits = object : GraphDependencyHandler {
        override fun handleExistingNode(nodeParams: NodeParams, existingNode: Node): NodeDependencies {
            val sameFolder = (nodeParams.operation.data as FolderData).folder ==
                (existingNode.nodeParams.operation.data as FolderData).folder
            return NodeDependencies(emptySet(), if (sameFolder) setOf(existingNode) else emptySet())
        }
    }

    private fun OperationGraph.add(id: Long, folder: String) =
        addNode(NodeParams(id, FolderOperation(FolderData(folder))))

    @Test
    fun nodesRunInIdOrderAndWaitForTheirDependencies() {
        val graph = OperationGraph(sameFolderWaits)
        val first = graph.add(1, "inbox")
        val second = graph.add(2, "spam")
        val third = graph.add(3, "inbox")

        assertEquals(first, graph.nextNodeToWorkOn)
        assertEquals(second, graph.nextNodeToWorkOn)
        // The third waits for the first, which is still in progress.
        assertNull(graph.nextNodeToWorkOn)

        graph.removeNode(first)
        assertEquals(third, graph.nextNodeToWorkOn)
        graph.removeNode(second)
        graph.removeNode(third)
        assertTrue(graph.isEmpty())
    }

    @Test
    fun nodeThatFailedThreeTimesIsSkippedUntilReset() {
        val graph = OperationGraph(sameFolderWaits)
        val node = graph.add(1, "inbox")
        node.nodeParams.failedExecutions = 3

        assertTrue(graph.isRetryCappingHit)
        assertNull(graph.nextNodeToWorkOn)

        graph.resetNodes()
        assertFalse(graph.isRetryCappingHit)
        assertEquals(node, graph.nextNodeToWorkOn)
    }

    @Test(expected = IllegalArgumentException::class)
    fun sameIdCannotBeAddedTwice() {
        val graph = OperationGraph(sameFolderWaits)
        graph.add(1, "inbox")
        graph.add(1, "spam")
    }
}
