/*
 * Acts as a generic Room base DAO: each subclass binds MODEL to an entity, and Room generates the
 * suspend and blocking insert, update and delete bodies.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
abstract class BaseDao<MODEL> {

    @Insert
    abstract suspend fun insert(obj: MODEL): Long

    @Insert
    abstract fun insertNonSuspend(obj: MODEL): Long

    @Update
    abstract suspend fun update(vararg obj: MODEL): Int

    @Update
    abstract fun updateNonSuspend(vararg obj: MODEL): Int?

    @Update
    abstract fun updateList(obj: List<MODEL>)

    /**
     * On a key conflict, REPLACE deletes the existing row before inserting the new one. The
     * returned row ids follow the order of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceList(obj: List<MODEL>): List<Long>

    @RawQuery
    abstract fun getList(sqLiteQuery: SupportSQLiteQuery): List<MODEL>

    @Delete
    abstract fun deleteList(list: List<MODEL>?): Int

    /**
     * Loads the rows the query selects, then deletes them by primary key and returns how many were
     * removed, so the query must return whole MODEL rows.
     */
    open fun deleteList(sqLiteQuery: SupportSQLiteQuery): Int = deleteList(getList(sqLiteQuery))
}
