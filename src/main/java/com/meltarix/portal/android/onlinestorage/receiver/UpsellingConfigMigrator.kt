package com.meltarix.portal.android.onlinestorage.receiver

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import timber.log.Timber

/**
 * Repairs the stored upselling thresholds after an app update: values outside 0..100 (left by
 * older versions that stored them unchecked) are reset to the defaults.
 */
class UpsellingConfigMigrator(private val conf: UpsellingConfig) {

    fun migrate(moduleVersionName: String) {
        if (conf.getUpsellingPercentage() !in 0..100) {
            Timber.d("Resetting upselling percentage after update to %s", moduleVersionName)
            conf.setUpsellingPercentage(UpsellingConfig.CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE)
        }
        if (conf.getUpsellingPercentageIncrement() !in 1..100) {
            Timber.d("Resetting upselling percentage increment after update to %s", moduleVersionName)
            conf.setUpsellingPercentageIncrement(UpsellingConfig.CONFIG_DEFAULT_NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT)
        }
    }
}
