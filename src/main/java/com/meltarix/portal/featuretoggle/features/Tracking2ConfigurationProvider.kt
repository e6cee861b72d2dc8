/*
 * Resolves tracking settings by reading a debug-drawer value and a Cocos value for each setting
 * from Tracking2ConfigBlock, then picking one by the isDebug flag. Every getter follows the same
 * pattern with its own default. Because isDebug defaults to false, callers get the Cocos value
 * unless they opt in. The last-send timestamp bypasses this choice and is read and written
 * straight through the config block.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.Tracking2ConfigBlock

/**
 * In debug mode a value from the debug drawer wins over the Cocos value,
 * unless it still equals the default.
 */
class Tracking2ConfigurationProvider(
        private val tracking2ConfigBlock: Tracking2ConfigBlock
) {

    suspend fun isTracking2Enabled(isDebug: Boolean = false): Boolean {
        val default = false

        // Both sources are read before the branch, so the config block is queried twice even when
        // isDebug is false and the drawer value is discarded.
        val configDebugOverride = tracking2ConfigBlock.isEnabledByDebugDrawer()
        val configByCocos = tracking2ConfigBlock.isEnabledByCocos()

        return if (isDebug) {
            // With a Boolean default of false, the drawer can only switch tracking on; a drawer
            // value of false always falls back to whatever Cocos says.
            if (configDebugOverride != default) configDebugOverride else configByCocos
        } else {
            configByCocos
        }
    }

    suspend fun getMaxEventCountToStore(isDebug: Boolean = false): Int {
        val default = 1000
        val configDebugOverride = tracking2ConfigBlock.getMaxEventsCountToStoreByDebugDrawer()
        val configByCocos = tracking2ConfigBlock.getMaxEventsCountToStoreByCocos()
        return if (isDebug) {
            if (configDebugOverride != default) configDebugOverride else configByCocos
        } else {
            configByCocos
        }
    }

    suspend fun getBatchSize(isDebug: Boolean = false): Int {
        val default = 100
        val configDebugOverride = tracking2ConfigBlock.getBatchSizeByDebugDrawer()
        val configByCocos = tracking2ConfigBlock.getBatchSizeByCocos()
        return if (isDebug) {
            // Example: a drawer value of 100 matches the default, so the Cocos value is returned;
            // a drawer value of 50 is returned as is.
            if (configDebugOverride != default) configDebugOverride else configByCocos
        } else {
            configByCocos
        }
    }

    suspend fun getExpireThresholdInMinutes(isDebug: Boolean = false): Int {
        val default = 10080
        val configDebugOverride = tracking2ConfigBlock.getExpireThresholdInMinutesByDebugDrawer()
        val configByCocos = tracking2ConfigBlock.getExpireThresholdInMinutesByCocos()

        return if (isDebug) {
            if (configDebugOverride != default) configDebugOverride else configByCocos
        } else {
            configByCocos
        }
    }

    suspend fun getSendIntervalInSeconds(isDebug: Boolean = false): Int {
        val default = 300
        val configDebugOverride = tracking2ConfigBlock.getSendIntervalInSecondsFlowByDebugDrawer()
        val configByCocos = tracking2ConfigBlock.getSendIntervalInSecondsFlowByCocos()
        return if (isDebug) {
            if (configDebugOverride != default) configDebugOverride else configByCocos
        } else {
            configByCocos
        }
    }

    /**
     * No caching here; each call goes to the config block.
     */
    suspend fun getLastSendTrackingTime(): Long {
        return tracking2ConfigBlock.getLastSendTrackingTime()
    }

    suspend fun setLastSendTrackingTime(time: Long) {
        tracking2ConfigBlock.setLastSendTrackingTime(time)
    }
}
