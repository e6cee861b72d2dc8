/*
 * Keeps queued operations as a dependency graph and hands them out in id order. For each new node,
 * the dependency handler compares its params with every existing node, and both sides of each link
 * are set. nextNodeToWorkOn marks its pick IN_PROGRESS, and removeNode releases the node's
 * waiters. Every graph method that changes state does so under one shared lock.
 */
package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope

@OperationQueueScope
class OperationGraph internal constructor(private val dependencyHandler: GraphDependencyHandler) {

    private val _nodeList: MutableList<Node> = mutableListOf()

    val nodeList: Set<Node>
        get() = _nodeList.toSet()

    fun isEmpty(): Boolean = _nodeList.isEmpty()

    // The graph methods can interact and change each other's state.
    // Thus we make sure that changes are not done concurrently.
    private val lock = Object()

    @Throws(IllegalArgumentException::class)
    fun addNode(nodeParams: NodeParams): Node {
        val node: Node
        synchronized(lock) {
            node = Node(nodeParams)
            val otherNodesWaitingForThis: MutableSet<Node> = mutableSetOf()
            val nodesThisOneIsWaitingFor: MutableSet<Node> = mutableSetOf()

            // The id check is inside the lock, so two concurrent adds with the same id cannot both
            // pass.
            require(_nodeList.none { it.nodeParams.id == nodeParams.id }) {
                "Node with id ${nodeParams.id} has already been added to the queue"
            }

            // Results are merged into sets, so a node reported by several comparisons is linked
            // only once.
            _nodeList.forEach { otherNode ->
                dependencyHandler.handleExistingNode(nodeParams, otherNode).let {
                    otherNodesWaitingForThis.addAll(it.otherNodesWaitingForThisNode)
                    nodesThisOneIsWaitingFor.addAll(it.nodesThisNodeIsWaitingFor)
                }
            }
            _nodeList.add(node)
            // The waiter's list blocks its readiness, and the other side's list lets removeNode
            // clear that block later.
            otherNodesWaitingForThis.forEach {
                it.waitForNode(node)
                node.addNodeWaitingForMe(it)
            }
            nodesThisOneIsWaitingFor.forEach {
                it.addNodeWaitingForMe(node)
                node.waitForNode(it)
            }
        }
        return node
    }

    /**
     * Picks the lowest-id ready node still under its retry cap (ready ids 7 and 4 give 4) and
     * returns null when none qualifies. Marking it IN_PROGRESS inside the lock stops a second
     * caller from getting the same node.
     */
    val nextNodeToWorkOn: Node? get() {
        synchronized(lock) {
            return nodeList
                .filter { it.isReadyForExecution }
                .filter { it.retryAllowed() }
                // Operations Queue is FIFO - this node should be the one with the lowest id
                .minByOrNull { it.nodeParams.id }
                ?.also { it.nodeParams.nodeStatus = NodeStatus.IN_PROGRESS }
        }
    }

    val isRetryCappingHit: Boolean get() {
        synchronized(lock) {
            return nodeList.any { !it.retryAllowed() }
        }
    }

    fun removeNode(node: Node) {
        synchronized(lock) {
            node.removeWaits()
            _nodeList.remove(node)
        }
    }

    /**
     * Sets temporarily failed nodes back to pending and clears the failed executions
     * of nodes that hit the retry cap.
     */
    fun resetNodes() {
        synchronized(lock) {
            _nodeList
                .filter { it.nodeParams.nodeStatus == NodeStatus.TEMPORARY_FAILED }
                .forEach { it.nodeParams.nodeStatus = NodeStatus.PENDING }
            // Zeroing the count lets capped nodes pass retryAllowed again; their status is left
            // unchanged.
            _nodeList
                .filter { it.nodeParams.failedExecutions >= 3 }
                .forEach { it.nodeParams.failedExecutions = 0 }
        }
    }
}
