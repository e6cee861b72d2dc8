package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * States of a graph node; only PENDING nodes are picked for execution.
 */
enum class NodeStatus {
    PENDING,
    IN_PROGRESS,
    FINISHED,
    TEMPORARY_FAILED,
    FAILED
}
