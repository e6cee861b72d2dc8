/*
 * Wraps the injection component and asks it for the OperationQueue on each read of operationQueue.
 */
package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.di.OperationQueueInjectionComponent

class OperationQueueHandle(private val component: OperationQueueInjectionComponent) {

    val operationQueue: OperationQueue
        get() = component.getOperationQueueInstance()
}
