/*
 * Decides, on the background dispatcher, whether to post a low mail storage upsell notification
 * for an account, and records a tracker hit when it does. The IAP upselling feature and the quota
 * notification entry point must both be available before the stored quota fraction is looked at.
 * The used percentage is compared with a per-account threshold from MailQuotaUpsellPreferences,
 * and the reading is passed back to those preferences after the comparison.
 */
package com.meltarix.portal.ui.mailqoutaupsell

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.tracking.MailTrackerSections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Checks if upselling notification should be shown.
 */
class MailQuotaHelper @Inject constructor(
    private val mailQuotaUpsellPreferences: MailQuotaUpsellPreferences,
    private val quotaNotificationBuilder: MailQuotaNotificationBuilder,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val iapWrapper: IapWrapper,
    private val featureManager: FeatureManager,
    private val tracker: Tracker
) {
    /**
     * Returns without touching the preferences when the feature is off, when the entry point is
     * unavailable or when the storage fraction is null.
     */
    suspend fun showUpsellNotificationOnLowQuota(account: Account): Unit = withContext(backgroundDispatcher) {
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            Timber.w("In app purchases upselling feature is not activated")
            return@withContext
        }

        val entryPointId: String = EntryPoint.MAIL_QUOTA_NOTIFICATION.entryPointId
        val isEntryPointAvailable = iapWrapper.isEntryPointAvailable(entryPointId)

        if (!isEntryPointAvailable) {
            Timber.w("Entry point for showing Quota full notification is not available")
            return@withContext
        }

        account.mailaccountQuota.mailStorageFullPercentage?.let {
            // The fraction is scaled to a whole percent. For example, 0.874 gives 87 used and 13
            // left, while 1.05 gives 105 used and max(-5, 0) = 0 left.
            val percentageOfUsedStorage = (it * 100).roundToInt()
            val percentageOfSpaceLeft = max(100 - percentageOfUsedStorage, 0)
            if (percentageOfUsedStorage >= mailQuotaUpsellPreferences.getNextPercentageToNotify(account.uuid)) {
                showUpsellingNotification(account, percentageOfSpaceLeft)
            }
            // This call runs whether or not a notification was shown, so the preferences receive
            // every reading, not only the ones that trigger a notification.
            mailQuotaUpsellPreferences.setNearestPossiblePercentage(account.uuid, percentageOfUsedStorage)
        }
    }

    /**
     * Posts the notification first, then records a hit in the quota notification section with the
     * campaign parameter. The caller passes the space-left percentage here.
     */
    private fun showUpsellingNotification(account: Account, percentageOfUsedStorage: Int) {
        quotaNotificationBuilder.showMailStorageNearlyFull(account, percentageOfUsedStorage)
        tracker.callTracker(
            account.id,
            MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION,
            "campaign=$MAIL_QUOTA_NOTIFICATION_CAMPAIGN"
        )
    }

    companion object {
        const val MAIL_QUOTA_NOTIFICATION_CAMPAIGN = "premium_mailstorage_quotanotification"
    }
}
