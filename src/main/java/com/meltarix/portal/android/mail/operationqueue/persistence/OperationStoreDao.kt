package com.meltarix.portal.android.mail.operationqueue.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface OperationStoreDao {

    @Insert
    fun insertCommand(entity: OperationStoreEntity): Long

    @Delete
    fun deleteCommand(entity: OperationStoreEntity)

    @Query("SELECT * FROM commands ORDER BY id")
    fun getAllCommands(): List<OperationStoreEntity>
}
