/*
 * Gives every DAO one shared upsert: insertOrUpdate inserts the whole list, skipping conflicting
 * rows, then updates only the rows that were skipped, all inside one transaction.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    @Update
    abstract fun update(obj: List<T>)

    @Delete
    abstract fun delete(obj: List<T>)

    @Transaction
    open fun insertOrUpdate(objList: List<T>) {
        val insertResult = insert(objList)
        val uploadList = ArrayList<T>()
        for (i in insertResult.indices) {
            // IGNORE reports a skipped row as -1, so results [4, -1, 5] update only objList[1],
            // matched by primary key.
            if (insertResult[i] == -1L) {
                uploadList.add(objList[i])
            }
        }

        if (uploadList.isNotEmpty()) {
            update(uploadList)
        }
    }
}
