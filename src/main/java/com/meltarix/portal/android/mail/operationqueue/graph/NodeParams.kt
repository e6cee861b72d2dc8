package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.Operation

/**
 * Params needed for executing a graph [Operation]
 */
data class NodeParams(
    val id: Long,
    val operation: Operation<*>,
    var nodeStatus: NodeStatus = NodeStatus.PENDING,
    var failedExecutions: Int = 0
)
