/*
 * Gives each DAO a shared set of insert, update and delete calls, plus an upsert that combines the
 * ignoring batch insert with an update of the rows that conflicted.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {

    /**
     * Uses Room's default abort strategy, so inserting a row whose key already exists throws
     * instead of returning -1.
     */
    @Insert
    abstract fun insert(obj: T): Long

    // Conflicting rows are skipped and reported as -1 so insertOrUpdate can update them instead
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    @Update
    abstract fun update(obj: List<T>)

    @Delete
    abstract fun delete(obj: List<T>)

    /**
     * Example: for three rows where only the second already exists, insert returns [5, -1, 7], so
     * only the second row is passed to update; results line up with input by index.
     */
    open fun insertOrUpdate(objList: List<T>) {
        val listResult = insert(objList)
        val listToUpdate = ArrayList<T>()
        for (x in listResult.indices) {
            if (listResult[x] == -1L) {
                listToUpdate.add(objList[x])
            }
        }
        if (listToUpdate.isNotEmpty()) update(listToUpdate)
    }

}
