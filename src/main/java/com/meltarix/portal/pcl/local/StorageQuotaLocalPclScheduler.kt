/*
 * Keeps one storage-quota PCL per account in the local PCL database, in step with each account's
 * mail storage usage. For each account of the current brand, the usage percentage picks a stage.
 * scheduleStorageQuotaPcl then builds the message and saves it, or replaces an existing one once
 * its stage's timeout has passed. Below 80 percent the account's message is deleted. The
 * PclHandler is told when the pass ends.
 */
package com.meltarix.portal.pcl.local

import android.content.Context

import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.pcl.local.StorageFullStage.INFORMATIVE
import com.meltarix.portal.pcl.local.StorageFullStage.PUSHY
import com.meltarix.portal.pcl.local.StorageFullStage.STRICT
import com.meltarix.portal.util.TimeProvider

import java.util.concurrent.TimeUnit

class StorageQuotaLocalPclScheduler(
    private val appContext: Context,
    private val preferences: Preferences,
    private val pclHandler: PclHandler,
    private val storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator,
    private val timeProvider: TimeProvider,
    localPclManager: LocalPCLManager,
) {
    /**
     * Opens a LocalPCLManager on "mail_pcl.db". Note that timeProvider and
     * storageQuotaLocalPclCreator come in the opposite order from the primary constructor.
     */
    constructor(
        appContext: Context,
        preferences: Preferences,
        pclHandler: PclHandler,
        timeProvider: TimeProvider,
        storageQuotaLocalPclCreator: StorageQuotaLocalPclCreator,
    ) : this(
        appContext,
        preferences,
        pclHandler,
        storageQuotaLocalPclCreator,
        timeProvider,
        LocalPCLManager(
            appContext, "mail_pcl.db"
        )
    )

    private val localPclManager: LocalPCLManager = localPclManager

    fun scheduleStorageQuotaPCLs() {
        // Keeps only accounts whose brand matches the brand detected from this app's package name.
        val accounts = preferences.accounts.filter {
            BrandHelper.isAppBrandMatchingBrand(
                it.brand,
                BrandHelper.detectBrand(appContext.packageName)
            )
        }
        accounts.forEach { account ->
            account.mailaccountQuota.mailStorageFullPercentageFormatted?.let { it: Number ->
                val floatValue = it.toFloat()
                val accountUuid: String = account.uuid
                val pclIdProvider = StorageQuotaPclIdProvider(accountUuid)
                // toInt truncates, so 89.9 becomes 89 and falls into the informative stage, not
                // the pushy one.
                val roundedPercentage = floatValue.toInt()

                // The thresholds match the lower limits in StorageFullStage. Every branch that
                // schedules passes at least 80, which the creator requires.
                when {
                    roundedPercentage >= 100 ->
                        scheduleStorageQuotaPcl(
                            account.uuid,
                            roundedPercentage,
                            pclIdProvider,
                            STRICT,
                        )

                    roundedPercentage >= 90 ->
                        scheduleStorageQuotaPcl(
                            account.uuid,
                            roundedPercentage,
                            pclIdProvider,
                            PUSHY,
                        )

                    roundedPercentage >= 80 ->
                        scheduleStorageQuotaPcl(
                            account.uuid,
                            roundedPercentage,
                            pclIdProvider,
                            INFORMATIVE,
                        )

                    else -> localPclManager.deleteLocalPCLMessage(pclIdProvider)
                }
            }
        }
        // Runs once after all accounts, even when no account matched.
        pclHandler.onLocalPCLWorkerFinish()
    }

    /**
     * The id does not depend on the stage, so one message slot per account is shared by all
     * stages.
     */
    private fun scheduleStorageQuotaPcl(
        accountUuid: String,
        roundedPercentage: Int,
        pclIdProvider: StorageQuotaPclIdProvider,
        storageFullStage: StorageFullStage,
    ) {
        // The message is built before the existing-message check, even when it ends up unused.
        val pcl = storageQuotaLocalPclCreator.createStorageQuotaPcl(
            accountUuid,
            roundedPercentage,
            pclIdProvider,
            storageFullStage,
            MailStorageQuotaRange(
                storageFullStage.lowerLimitPercentage,
                storageFullStage.upperLimitPercentage,
            ),
        )
        // An existing message is replaced only if shownAt plus the stage timeout in seconds is
        // before now. For example, PUSHY waits 14 days (1,209,600 seconds), while STRICT, with 0
        // days, replaces it whenever shownAt is earlier than now. If no message exists, the new
        // one is saved at once. A stage change still waits for the new stage's timeout.
        localPclManager.queryPclMessageById(pclIdProvider)?.let {
            val reschedulingTimeOutSeconds =
                TimeUnit.DAYS.toSeconds(storageFullStage.reschedulingTimeOutInDays)
            if (it.shownAt + reschedulingTimeOutSeconds < timeProvider.currentTimeSeconds) {
                localPclManager.deleteLocalPCLMessage(pclIdProvider)
                localPclManager.saveLocalPclMessage(pcl)
            }
        } ?: localPclManager.saveLocalPclMessage(pcl)
    }
}
