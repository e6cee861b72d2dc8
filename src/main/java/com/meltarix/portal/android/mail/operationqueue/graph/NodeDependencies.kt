package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Other graph nodes depending on the dependee graph node and other graph nodes the dependee depends on
 */
data class NodeDependencies(
    val otherNodesWaitingForThisNode: Set<Node>,
    val nodesThisNodeIsWaitingFor: Set<Node>
)
