package com.meltarix.portal.android.mail.operationqueue

/**
 *  Identifier for a certain [Operation].
 */
data class OperationType internal constructor(

    val operationName: String
)
