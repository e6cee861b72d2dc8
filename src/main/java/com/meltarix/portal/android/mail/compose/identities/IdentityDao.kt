/*
 * Defines the Room data access object for the identity table: Room generates the abstract reads,
 * writes and deletes from its annotations and query constants. syncIdentities runs one batch of
 * inserts, updates and deletes inside a single transaction.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class IdentityDao {
    @Query(SELECT_IDENTITIES)
    abstract suspend fun getIdentities(): List<Identity>

    @Query(SELECT_IDENTITIES_OF_ACCOUNT)
    abstract suspend fun getIdentitiesOfAccount(accountId: Long): List<Identity>

    @Query(SELECT_ACCOUNT_ID_OF_EMAIL)
    abstract suspend fun findAccountIdOfEmail(email: String): Identity

    /**
     * With REPLACE, a row whose primary key already exists is replaced, and a row with id 0 gets a
     * new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertIdentities(vararg identities: Identity)

    /**
     * Rows are matched by primary key, and the returned Int counts the rows actually changed.
     */
    @Update
    abstract suspend fun updateIdentities(vararg identity: Identity): Int

    @Delete
    abstract suspend fun deleteIdentities(vararg identity: Identity): Int

    @Query(DELETE_IDENTITIES_OF_ACCOUNT)
    abstract suspend fun deleteIdentitiesOfAccount(accountId: Long): Int

    @Query(UPDATE_IDENTITIES_NAME)
    abstract suspend fun updateIdentitiesName(accountId: Long, name: String)

    @Query(UPDATE_SIGNATURE_OF_IDENTITIES)
    abstract suspend fun updateSignatureOfIdentities(accountId: Long, signature: String?)

    @Query(REMOVE_LOCAL_FALLBACK_IDENTITIES)
    abstract suspend fun removeLocalFallbackIdentities(accountId: Long): Int

    /**
     * Room overrides this open method to wrap it in one transaction, so a failure in any step
     * rolls back all three. Steps run in order: insert, update, then delete, so an identity found
     * in both the add and delete lists ends up deleted.
     */
    @Transaction
    open suspend fun syncIdentities(
        identitiesToAdd: Collection<Identity>,
        identitiesToDelete: Collection<Identity>,
        identitiesToUpdate: Collection<Identity>
    ) {
        insertIdentities(*identitiesToAdd.toTypedArray())
        updateIdentities(*identitiesToUpdate.toTypedArray())

        deleteIdentities(*identitiesToDelete.toTypedArray())
    }
}
