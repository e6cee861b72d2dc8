/*
 * Lets Room store an operation type as its name string, and turn a stored string back into a new
 * operation type holding that name.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.TypeConverter
import com.meltarix.portal.android.mail.operationqueue.OperationType

class OperationStoreConverters {

    @TypeConverter
    fun fromStringToOperationType(value: String): OperationType {
        return OperationType(value)
    }

    @TypeConverter
    fun fromOperationTypeToString(operationType: OperationType): String {
        return operationType.operationName
    }
}
