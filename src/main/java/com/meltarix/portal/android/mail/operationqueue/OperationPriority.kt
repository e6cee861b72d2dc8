/*
 * The three priority levels an OperationData can report; NORMAL is the default.
 */
package com.meltarix.portal.android.mail.operationqueue

enum class OperationPriority {

    FIRST,
    NORMAL,
    LAST
}
