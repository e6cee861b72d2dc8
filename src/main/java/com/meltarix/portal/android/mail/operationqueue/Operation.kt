/*
 * Base class for one queued operation, which holds its data, a type and an id that
 * OperationFactory copies from the stored entity. Subclasses supply the pre-queue step, the
 * execution and the error handling.
 */
package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.operationqueue.graph.GraphMember
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException

abstract class Operation<O : OperationData>(val data: O) : GraphMember {

    abstract val type : OperationType

    var id : Long = 0

    @Throws(CommandException::class, SmartDriveAttachmentException::class)
    abstract fun onExecute() : OperationResult

    @Throws(OperationQueueException::class)
    abstract fun preQueueStep()

    abstract fun onError(operationResult: OperationResult)
}
