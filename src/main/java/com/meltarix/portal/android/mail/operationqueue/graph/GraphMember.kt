package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Marks what a graph [Node] carries and runs: an operation of the queue.
 */
interface GraphMember
