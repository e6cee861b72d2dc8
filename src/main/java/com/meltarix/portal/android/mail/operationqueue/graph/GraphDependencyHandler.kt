package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Each queue user decides which nodes a new node waits for, and which existing nodes wait for it.
 */
interface GraphDependencyHandler {

    fun handleExistingNode(nodeParams: NodeParams, existingNode: Node): NodeDependencies
}
