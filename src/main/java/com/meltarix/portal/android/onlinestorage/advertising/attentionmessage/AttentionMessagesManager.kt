package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

/**
 * Provides an interface for ordering [AttentionMessage]s by their priority and storing them.
 */
class AttentionMessagesManager(
    private val store: AttentionMessageStore,
    private val hostApi: HostApi,
    private val currentTime: CurrentTime,
    private val quotaRepository: QuotaRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    /**
     * Retrieves the first (if any) [AttentionMessage] that can be displayed.
     */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        // Accounts without the cloud capability never get a message.
        if (!hostAccount.capabilities.contains(Capability.CLOUD)) return null

        // True when total usage is at or below the threshold, despite the variable name; the
        // onboarding dot is only offered then.
        val isStorageUsed = storageIsNotUsedForAllAccounts()
        // Sorting by priority ordinal first means the earliest-declared priority wins, and
        // firstOrNull picks it after filtering.
        return AttentionMessages.values()
            .map(AttentionMessages::attentionMessage)
            .sortedBy { it.priority.ordinal }
            .filter { store.isAttentionMessageEnabled(it.id) }
            .filterNot { store.isAttentionIndicatorDisplayed(it.id) }
            .filterNot {
                it == AttentionMessages.ONBOARDING_DOT.attentionMessage && !isStorageUsed
            }
            .firstOrNull { currentTime.getMillis() < it.expirationDate }
    }

    /**
     * Indicates the [AttentionMessage] has been displayed.
     * @param id The attention message's [AttentionMessage.getId].
     */
    fun onAttentionIndicatorDisplayed(id: Int) {
        store.setAttentionIndicatorDisplayed(id)
    }

    /**
     * Stores data fetched during a remote configuration update, and dismisses attention messages if
     * necessary.
     * @param enabledMessageIds The ids of attention messages we enabled, as fetched from the remote
     * configuration.
     */
    fun applyRemoteConfiguration(enabledMessageIds: List<Int>) {
        // Must be stored before the loop, which reads the enabled state back from the store.
        store.storeRemoteConfiguration(enabledMessageIds)

        // call 'dismissAttentionMessage' for any expired and/or currently disabled message
        AttentionMessages.values()
            .map(AttentionMessages::attentionMessage)
            .forEach {
                // Strictly greater, so at exactly the expiration time a message is neither shown
                // nor dismissed.
                val isExpired = currentTime.getMillis() > it.expirationDate
                val isEnabled = store.isAttentionMessageEnabled(it.id)
                if (isExpired || !isEnabled) {
                    hostApi.dismissAttentionMessage(it.id)
                }
            }
    }

    /**
     * Sums usage over all accounts; with no accounts the sum is 0, which counts as not used.
     */
    private suspend fun storageIsNotUsedForAllAccounts(): Boolean {
        return onlineStorageAccountManager.listOfAccounts
            .toList()
            .fold(0L) { acc, account ->
                acc + quotaRepository.getStorageUsageInBytes(account)
            } <= STORAGE_USAGE_THRESHOLD

    }

    /**
     * 1024 * 1024 = 1,048,576 bytes, i.e. 1 MiB; the comparison includes the limit itself.
     */
    companion object {
        /**
         * Total storage usage in bytes up to which the storage counts as not used.
         */
        const val STORAGE_USAGE_THRESHOLD = 1024 * 1024
    }
}
