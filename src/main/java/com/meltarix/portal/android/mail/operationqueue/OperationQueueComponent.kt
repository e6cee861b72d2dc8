package com.meltarix.portal.android.mail.operationqueue

/**
 * The operation queue module's component, as seen from outside the module.
 */
interface OperationQueueComponent
