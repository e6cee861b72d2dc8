/*
 * Holds an operation's params plus two-way dependency links to other nodes. A node is ready only
 * while it is pending and has nothing left to wait for. Removing a finished node's waits is what
 * unblocks the nodes that depend on it.
 */
package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Node containing params and information needed in order to execute a graph [Operation]
 */
data class Node(val nodeParams: NodeParams) {

    private val _otherNodesWaitingForThisNode: MutableList<Node> = mutableListOf()
    private val _nodesThisNodeIsWaitingFor: MutableList<Node> = mutableListOf()

    /**
     * Returns a snapshot copy, so callers cannot change the links; duplicates are already kept out
     * by addNodeWaitingForMe.
     */
    val otherNodesWaitingForThisNode: Set<Node>
        get() = _otherNodesWaitingForThisNode.toSet()

    val nodesThisNodeIsWaitingFor: Set<Node>
        get() = _nodesThisNodeIsWaitingFor.toSet()

    fun waitForNode(nodeToWaitFor: Node) {
        if (nodeToWaitFor !in _nodesThisNodeIsWaitingFor) {
            _nodesThisNodeIsWaitingFor.add(nodeToWaitFor)
        }
    }

    fun addNodeWaitingForMe(nodeWaitingForUs: Node) {
        if (nodeWaitingForUs !in _otherNodesWaitingForThisNode) {
            _otherNodesWaitingForThisNode.add(nodeWaitingForUs)
        }
    }

    /**
     * Only clears this node from its waiters' lists and leaves this node's own lists as they are.
     */
    fun removeWaits() {
        _otherNodesWaitingForThisNode.forEach {
            it.stopWaitingFor(this)
        }
    }

    private fun stopWaitingFor(node: Node) {
        _nodesThisNodeIsWaitingFor.remove(node)
    }

    val isReadyForExecution: Boolean
        get() {
            return nodeParams.nodeStatus == NodeStatus.PENDING &&
                _nodesThisNodeIsWaitingFor.isEmpty()
        }

    /**
     * Retry cap: 2 failed executions gives true, 3 gives false.
     */
    fun retryAllowed() = nodeParams.failedExecutions < 3
}
