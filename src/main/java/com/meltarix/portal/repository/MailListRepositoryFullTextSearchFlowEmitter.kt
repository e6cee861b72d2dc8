/*
 * Runs the full-text mail search for one account, or across the unified account. It syncs the
 * search table first, then queries with locally rewritten terms. It relays result lists to the
 * collector and turns malformed-query SQLite errors into an empty list.
 */
package com.meltarix.portal.repository

import android.database.sqlite.SQLiteException
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.types.AccountTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

public class MailListRepositoryFullTextSearchFlowEmitter(
    private val repository: MailListRepository,
    private val accountId: Long,
    private val searchQuery: String,
) : suspend (FlowCollector<List<MailListEntity>>, List<*>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<MailListEntity>>,
        list: List<*>,
    ) {
        val mailSearchDao = repository.mailDatabase.get().mailSearchDao()
        // This call is awaited before the query flow is built, so the sync runs once per
        // invocation rather than once per emission.
        mailSearchDao.synchronizeWithMailTable()
        // -100 searches over all accounts
        val flow: Flow<List<MailListEntity>> =
            if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
                repository.mailDao().getFullTextSearchFlow(searchQuery.modifyForLocalSearch())
            } else {
                repository.mailDao().getFullTextSearchFlow(searchQuery.modifyForLocalSearch(), accountId)
            }
        collector.emitAll(
            flow.catch { throwable: Throwable ->
                if (throwable !is SQLiteException) throw throwable
                // Only this message is swallowed. The catch emits one empty list, after which the
                // flow completes and later table changes are no longer observed.
                if (throwable.message?.contains("malformed MATCH expression") != true) throw throwable
                emit(listOf())
            }
                .distinctUntilChanged()
        )
    }
}
