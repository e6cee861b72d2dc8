/*
 * One row of the commands table: a generated id, the operation type, and its data serialized as
 * JSON.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.operationqueue.OperationType

@Entity(tableName = "commands")
class OperationStoreEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val operationType: OperationType,
    val dataJson: String
)
