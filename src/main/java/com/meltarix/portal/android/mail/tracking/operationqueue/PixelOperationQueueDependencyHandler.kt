package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams

/**
 * Pixel batches are independent of each other, so a new one never waits for a queued one.
 */
class PixelOperationQueueDependencyHandler : GraphDependencyHandler {

    override fun handleExistingNode(nodeParams: NodeParams, existingNode: Node): NodeDependencies =
        NodeDependencies(mutableSetOf(), mutableSetOf())
}
