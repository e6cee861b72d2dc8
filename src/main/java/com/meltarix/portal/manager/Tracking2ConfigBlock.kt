/*
 * Bridges the remotely delivered tracking2 configuration and Tracking2DataStoreManager.
 * persistConfiguration writes each configured value into the store. The suspend getters read back
 * the current value of the matching flow, either the value set from the configuration or its debug
 * drawer counterpart. The store is taken from the dagger Lazy on each access.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Reusable
class Tracking2ConfigBlock @Inject constructor(
    private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val tracking2Json = configDocument.tracking2Json
        Timber.d("Got tracking2 configuration: %s", tracking2Json.toString())

        // runBlocking holds the calling thread until all five setters have finished one after
        // another, so the method returns only after every value is written.
        runBlocking {
            with(tracking2DataStoreManager.get()) {
                setIsEnabledByCocos(tracking2Json.isEnabled)
                setMaxEventCountToStoreByCocos(tracking2Json.maxEventsCountToStore)
                setBatchSizeByCocos(tracking2Json.batchSize)
                setExpireThresholdInMinutesByCocos(tracking2Json.expireThresholdInMinutes)
                setSendIntervalInSecondsByCocos(tracking2Json.sendIntervalInSeconds)
            }
        }
    }

    /**
     * Nothing reacts right after a new configuration is stored.
     */
    override fun postConfigHook() {
        // no-op
    }

    /**
     * first() suspends until the flow emits once, returns that value and stops collecting, so
     * callers get a snapshot rather than updates.
     */
    suspend fun isEnabledByCocos(): Boolean = tracking2DataStoreManager.get().isTracking2EnabledFlow.first()

    suspend fun isEnabledByDebugDrawer(): Boolean =
        tracking2DataStoreManager.get().debugDrawerIsTracking2EnabledFlow.first()

    suspend fun getMaxEventsCountToStoreByCocos(): Int =
        tracking2DataStoreManager.get().maxEventCountToStoreFlow.first()

    suspend fun getMaxEventsCountToStoreByDebugDrawer(): Int =
        tracking2DataStoreManager.get().debugDrawerMaxEventCountToStoreFlow.first()

    suspend fun getBatchSizeByCocos(): Int =
        tracking2DataStoreManager.get().batchSizeFlow.first()

    suspend fun getBatchSizeByDebugDrawer(): Int =
        tracking2DataStoreManager.get().debugDrawerBatchSizeFlow.first()

    suspend fun getExpireThresholdInMinutesByCocos(): Int =
        tracking2DataStoreManager.get().expireThresholdInMinutesFlow.first()

    suspend fun getExpireThresholdInMinutesByDebugDrawer(): Int =
        tracking2DataStoreManager.get().debugDrawerExpireThresholdInMinutesFlow.first()

    suspend fun getSendIntervalInSecondsFlowByCocos(): Int =
        tracking2DataStoreManager.get().sendIntervalInSecondsFlow.first()

    suspend fun getSendIntervalInSecondsFlowByDebugDrawer(): Int =
        tracking2DataStoreManager.get().debugDrawerSendIntervalInSecondsFlow.first()

    /**
     * The last send time is read and written only through the store; persistConfiguration never
     * touches it.
     */
    suspend fun getLastSendTrackingTime(): Long =
        tracking2DataStoreManager.get().lastSendTrackingTimeFlow.first()

    suspend fun setLastSendTrackingTime(time: Long) {
        tracking2DataStoreManager.get().setLastSendTrackingTime(time)
    }
}
