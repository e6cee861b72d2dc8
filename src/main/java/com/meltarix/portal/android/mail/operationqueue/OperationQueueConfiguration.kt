/*
 * Carries the queue name given when the queue module is created.
 */
package com.meltarix.portal.android.mail.operationqueue

data class OperationQueueConfiguration(val queueName :String)
