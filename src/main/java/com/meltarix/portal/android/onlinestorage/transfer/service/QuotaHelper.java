/*
 * Decides, after each user info download, whether to show a storage upselling notification and
 * whether uploads must stop for lack of space, and it also schedules a one-time quota increase
 * request. checkQuota fetches the account's Userinfo and rounds the content-size usage percentage.
 * It compares that value with a per-account threshold held in UpsellingPreferences, raising the
 * threshold or resetting it when usage falls below the configured upselling percentage.
 * showUpsellingNotification posts the notification and a tracking event only when the account
 * allows upselling. Both package-level entry points resolve the account through getAccount, which
 * throws when the account no longer exists.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.content.res.Resources;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker;

import timber.log.Timber;

public class QuotaHelper {

    private final Context context;
    private final UpsellingPreferences upsellingPreferences;
    private final UpsellingConfig upsellingConfig;
    private final QuotaNotificationBuilder quotaNotificationBuilder;
    private final HostApi hostApi;
    private final Tracker tracker;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final UpsellingLabelBuilder upsellingLabelBuilder;

    /**
     * Package-private, so instances come from QuotaHelper_Factory or other code in this package.
     * Every collaborator is stored as given.
     */
    QuotaHelper(Context context, UpsellingPreferences upsellingPreferences, UpsellingConfig upsellingConfig,
                QuotaNotificationBuilder quotaNotificationBuilder, HostApi hostApi, Tracker tracker,
                OnlineStorageAccountManager onlineStorageAccountManager, UpsellingLabelBuilder upsellingLabelBuilder) {

        this.upsellingPreferences = upsellingPreferences;
        this.upsellingConfig = upsellingConfig;
        this.quotaNotificationBuilder = quotaNotificationBuilder;
        this.hostApi = hostApi;
        this.tracker = tracker;
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    /**
     * Order matters: the threshold is updated and any notification shown before the low-space
     * check, so an upload that is about to fail still triggers the upsell. Example: 87.6 percent
     * used gives quota 88 and freeQuota 12. With a stored next percentage of 85, the notification
     * receives 12 and setNearestPossiblePercentage receives 88. When quota equals the configured
     * upselling percentage but is below the stored threshold, no branch runs and preferences stay
     * unchanged.
     */
    void checkQuota(AccountId accountId, boolean byAutomaticTransmission) throws SmartDriveException {
        OnlineStorageAccount account = getAccount(accountId);

        Userinfo userInfo = account.getSmartDriveCommunicator().downloadUserInfosAndSystemFolders(byAutomaticTransmission);
        Float currentUsedStorage = getCurrentUsedPercentage(userInfo);
        // Without Userinfo there is no percentage, so neither the threshold logic nor the
        // low-space exception runs.
        if (currentUsedStorage != null) {
            int quota = Math.round(currentUsedStorage);
            // Clamped so that usage above 100 percent, such as 103, yields 0 free rather than -3.
            int freeQuota = Math.max(100 - quota, 0);
            int nextPercentageToNotify = upsellingPreferences.getNextPercentageToNotify(accountId);
            if (quota >= nextPercentageToNotify) {
                showUpsellingNotification(account, accountId, freeQuota);
                upsellingPreferences.setNearestPossiblePercentage(accountId, quota);
            } else if (quota < upsellingConfig.getUpsellingPercentage()) {
                upsellingPreferences.resetPercentage(accountId);
            } else if (quota > upsellingConfig.getUpsellingPercentage()) {
                upsellingPreferences.setNearestPossiblePercentage(accountId, quota);
            }

            // Raised only when Userinfo was present; QUOTA_EXCEEDED_CONTENT_SIZE lets callers
            // abort the transfer after the upselling bookkeeping above has already run.
            if (hasLessThan10MbLeft(userInfo)) {
                throw new SmartDriveException(ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE, "Noticed that quota exceeded while doing UserInfo request");
            }
        }
    }

    /**
     * Enqueues IncreaseQuotaWorker only when the host is all-in-one, the brand supports quota
     * increase and the account has not yet made the increase call; otherwise it does nothing. It
     * can throw only from getAccount, which is reached after both capability checks pass.
     */
    void increaseQuotaForUpload(AccountId accountId) throws SmartDriveException {
        if (hostApi.isAllInOne()) {
            if (BrandCapabilities.supportsQuotaIncrease()) {
                OnlineStorageAccount account = getAccount(accountId);
                if (!account.isIncreaseQuotaCallDone()) {
                    IncreaseQuotaWorker.Enqueuer worker = new IncreaseQuotaWorker.Enqueuer(context);
                    worker.enqueue(accountId.getValue());
                }
            }
        }
    }

    /**
     * Reads the precise percentage from the CONTENT_SIZE quota entry, or returns null when
     * Userinfo is null.
     */
    private Float getCurrentUsedPercentage(Userinfo userinfo) {
        if (userinfo != null) {
            return userinfo.getQuotas().get(Contract.QUOTA_TYPES.CONTENT_SIZE).getPrecisePercentage();
        } else {
            return null;
        }
    }

    private boolean hasLessThan10MbLeft(Userinfo userinfo) {
        if (userinfo != null) {
            return userinfo.getQuotas().get(Contract.QUOTA_TYPES.CONTENT_SIZE).isLessThan10MbLeft();
        } else {
            return false;
        }
    }

    /**
     * checkQuota passes the free percentage as the last argument. If upselling is disabled for the
     * account, only a log line is written, with no notification and no tracking call.
     */
    void showUpsellingNotification(OnlineStorageAccount account, AccountId accountId, int percentageOfUsedStorage) {
        if (account.getModuleAccountCapabilities().upsellEnabled()) {
            quotaNotificationBuilder.showQuotaUpsellingNotification(accountId, percentageOfUsedStorage);

            Resources resources = context.getResources();
            // The campaign name read from resources becomes the tracking label through
            // UpsellingLabelBuilder.
            String campaign = resources.getString(R.string.cloud_ott_upsell_campaign_notifications);
            tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_UPSELLING, upsellingLabelBuilder.build(campaign));
        } else {
            Timber.i("Couldn't show upselling notification. Account is gone");
        }
    }

    /**
     * Shared by checkQuota and increaseQuotaForUpload, so a missing account surfaces as a
     * SmartDriveException with ErrorType.UNKNOWN instead of as a null.
     */
    protected OnlineStorageAccount getAccount(AccountId accountId) throws SmartDriveException {
        OnlineStorageAccount account = onlineStorageAccountManager.getAccount(accountId);
        if (account == null) {
            throw new SmartDriveException(ErrorType.UNKNOWN, "Account is removed");
        }
        return account;
    }
}
