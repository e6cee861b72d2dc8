/*
 * Hands out one TimelineStoreUpdater and one TimelineSyncStore per cloud account, creating each
 * lazily on first request and caching it by the account id's string value. The current-account
 * methods resolve the selected account and then look up or create the instance, so repeated calls
 * for the same account return the same object.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore

class TimelineStoreProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider
) {

    /**
     * Keyed by AccountId.value; entries are never removed, so each instance lives as long as this
     * provider.
     */
    private val stores: HashMap<String, TimelineStoreUpdater> = HashMap()
    private val preferenceStore: HashMap<String, TimelineSyncStore> = HashMap()

    fun provideTimelineStoreUpdaterForCurrentAccount(): TimelineStoreUpdater {
        // Checked first so that having no accounts fails with a clear message before
        // selectedAccountId is read.
        if (onlineStorageAccountManager.accountsCount == 0) {
            throw IllegalStateException("This class requires at least 1 cloud account")
        }

        val accountId = onlineStorageAccountManager.selectedAccountId!!
        return provideTimelineStoreUpdater(accountId)
    }

    fun provideTimelineSyncStoreForCurrentAccount(): TimelineSyncStore {
        val accountId = onlineStorageAccountManager.selectedAccountId!!
        var store = preferenceStore[accountId.value]
        if (store == null) {
            store = TimelineSyncStore.getInstance(accountId, context)
            preferenceStore[accountId.value] = store
        }
        return store
    }

    fun provideTimelineStoreUpdater(accountId: AccountId): TimelineStoreUpdater {
        var store = stores[accountId.value]
        if (store == null) {
            // Each updater wraps a Room-backed store built over the DAO for that account.
            store = TimelineStoreUpdater(RoomTimelineStore(timelineItemDatabaseProvider.provideDao(accountId)))
            stores[accountId.value] = store
        }
        return store
    }
}
