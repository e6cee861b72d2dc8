/*
 * Runs as a one-time background job that keeps locally generated in-app messages (Local PCLs) in
 * step with two device conditions: whether notifications can reach the user, and whether accounts
 * sync without push while Google Play services are available. doWork opens a LocalPCLManager on
 * the mail_pcl.db database and hands it first to the notification check, then to the sync check.
 * Each check saves, resets or deletes messages keyed by id providers built from an account uuid or
 * from a fixed unified-account id. The helpers at the end assemble texts, display filters and
 * action URIs for those messages, and Enqueuer schedules the job as unique work under the worker's
 * tag.
 */
package com.meltarix.portal.worker

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.local.AccountSyncDisabledIdProvider
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.pcl.local.NotificationsDisabledIdProvider
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import de.web.mobile.android.mail.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This worker is responsible for executing checks for creating and deleting Local PCL(s).
 */
class LocalPCLWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "LocalPCLWorker"

        /**
         * Upper bound, exclusive, for a stored notification PCL's display counter in
         * canPclBeDisplayed: counters 0, 1 and 2 pass and 3 fails.
         */
        private const val MAX_DISPLAY_COUNT_NOTIFICATION_PCL = 3

        /**
         * Three days in milliseconds, 3 × 86,400,000 = 259,200,000, compared against a millisecond
         * difference in canPclBeDisplayed.
         */
        private val THREE_DAYS = TimeUnit.DAYS.toMillis(3)
    }

    /**
     * These lateinit fields are filled only by the inject call in init, so any read before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var pclHandler: PclHandler

    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager

    // region Worker initialization ---------------------------------------------------------------------------------------------------------------------------------
    init {
        // Injection has to run at construction time because doWork and every check below read the
        // injected fields without further setup.
        ComponentProvider.getApplicationComponent().inject(this)
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------------------------------

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Leaves a breadcrumb so crash reports show that this job ran before any failure.
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            breadcrumb = GenericBreadcrumb(
                message = "Running the: $TAG",
                category = "Worker",
            )
        )

        // A fresh manager is created on each run and passed down explicitly, so every save, reset
        // and delete in this run targets the same database.
        val localPclManager = LocalPCLManager(applicationContext, "mail_pcl.db")

        // Notification checks run before sync checks; both write to the same manager but touch
        // different id providers, so their order only affects what the finish callback sees.
        checkForDisabledNotifications(localPclManager)
        checkForDisabledAccountSync(localPclManager)

        // Called only after both checks have returned, so the handler observes the final set of
        // stored local messages.
        pclHandler.onLocalPCLWorkerFinish()

        // The code path shown here only reports success.
        Result.success()
    }

    // region Enqueuer ----------------------------------------------------------------------------------------------------------------------------------------------
    class Enqueuer(private val context: Context) {

        /**
         * The worker will be enqueued if it does not exist yet.
         */
        fun enqueue() {
            // Records the scheduling attempt even when KEEP later drops the request, so
            // breadcrumbs may show more schedules than runs.
            ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(GenericBreadcrumb(message = "Scheduling: $TAG", category = "Worker"))

            val workRequest = OneTimeWorkRequestBuilder<LocalPCLWorker>().build()

            // With ExistingWorkPolicy.KEEP, a new request is ignored while unique work named TAG
            // is still pending or running; RemoteWorkManager routes the call through the
            // multiprocess WorkManager.
            RemoteWorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, workRequest)
        }

        fun enqueueNow() {
        }
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------------------------------

    // region Notification Permission -------------------------------------------------------------------------------------------------------------------------------
    private fun checkForDisabledNotifications(localPclManager: LocalPCLManager) {
        // When notifications are blocked for the whole app, no per-account channel is inspected:
        // one account-independent PCL is saved instead of per-account ones.
        if (!(NotificationManagerCompat.from(applicationContext)).areNotificationsEnabled()) {
            // The notifications are disabled on a device level.
            saveLocalPclMessageIfValid(localPclManager)

            // Tracking happens only on API 33 and newer, where notifications are a runtime
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Tracking for Notification Permission Activation.
                tracker.callAccountIndependentTracker(
                    trackerSection = NotificationChannelManager.MISSING_NOTIFICATION_TRACKING_SECTION,
                )
            }
        } else {
            // Check if there is a notification channel missing.
            preferences.accounts.forEach {
                // Each account has its own channel and group ids, derived from its uuid.
                val notificationSettings = NotificationSettings.init(it.uuid)

                // A channel counts as off when it is disabled itself or when its group is blocked,
                // and either case yields a per-account PCL.
                if (!notificationChannelManager.isNotificationChannelEnabled(notificationSettings.channelId)) {
                    // The notification channel is disabled.
                    saveLocalPclMessageIfValid(localPclManager, it)
                } else if (notificationChannelManager.isNotificationChannelGroupBlocked(notificationSettings.groupId)) {
                    // If a channel is part of a group, and this group is disabled, then the channel is also disabled.
                    saveLocalPclMessageIfValid(localPclManager, it)
                } else {
                    // All the notifications are enabled and the PCL(s) can be deleted.
                    localPclManager.deleteLocalPCLMessage(
                        localPclIdProvider = NotificationsDisabledIdProvider(),
                    )
                    // Both the account-independent and the per-account message are removed; the
                    // account-independent delete repeats for every account whose channel is
                    // enabled.
                    localPclManager.deleteLocalPCLMessage(
                        localPclIdProvider = NotificationsDisabledIdProvider(
                            uniqueIdentifier = it.uuid,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Passing no account targets the account-independent message; passing one targets that
     * account's message, and the same rule picks the id in createNotificationDisabledPCL.
     */
    private fun saveLocalPclMessageIfValid(
        localPclManager: LocalPCLManager,
        account: Account? = null,
    ) {
        val idProvider = if (account != null) {
            NotificationsDisabledIdProvider(account.uuid)
        } else {
            NotificationsDisabledIdProvider()
        }

        // Looks up a stored message with the same id so an eligible one is revived rather than
        // rebuilt.
        val existingPclMessage = localPclManager.queryPclMessageById(idProvider)
        // Resetting happens only when a stored message exists and still passes the count and age
        // limits; a missing message, or one that fails either limit, leads to a newly built
        // message being saved.
        if (existingPclMessage != null && canPclBeDisplayed(existingPclMessage)) {
            localPclManager.resetUserAction(existingPclMessage)
        } else {
            localPclManager.saveLocalPclMessage(
                pclMessage = createNotificationDisabledPCL(account),
            )
        }
    }

    /**
     * Checks the display counter and how much time passed since the PCL was last shown.
     */
    private fun canPclBeDisplayed(pclMessage: PCLMessage): Boolean {
        // shownAt is scaled by 1000, so it is read as seconds and the difference is in
        // milliseconds. Example: shownAt = 1,700,000,000 and now = 1,700,300,000,000 ms give
        // 300,000,000, above 259,200,000, so only the counter limit remains.
        val displayedSecondsAgo = System.currentTimeMillis() - (pclMessage.shownAt * 1000)
        // Both limits must hold: fewer than three displays and more than three days since the last
        // display.
        return pclMessage.displayCounter < MAX_DISPLAY_COUNT_NOTIFICATION_PCL && displayedSecondsAgo > THREE_DAYS
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------------------------------

    // region Account Sync ------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * Saves a Local PCL for every account that does not use push while Google Play services are available,
     * and a unified one if at least one account is affected. Otherwise the corresponding Local PCLs are deleted.
     */
    private fun checkForDisabledAccountSync(localPclManager: LocalPCLManager) {
        /**
         * PCL Message ID for the Unified Account.
         */
        val unifiedaccountIdProvider = AccountSyncDisabledIdProvider(
            uniqueIdentifier = "com.meltarix.portal.ui.database.MailProvider.unified_account",
        )
        // Counts the accounts that received a single-account sync PCL and drives both the unified
        // message and its plural wording.
        var counter = 0

        // With no accounts the loop does nothing, the counter stays 0 and the unified message is
        // deleted.
        preferences.accounts.forEach {
            /**
             * PCL Message ID for the individual account.
             */
            val singleAccountIdProvider = AccountSyncDisabledIdProvider(
                uniqueIdentifier = it.uuid,
            )

            // When Play services are unavailable, every account's message is deleted and the
            // counter stays 0, whatever the push setting.
            if (it.isUsingPush || !playStoreAvailabilityHelper.isGooglePlayServiceAvailable) {
                localPclManager.deleteLocalPCLMessage(singleAccountIdProvider)
            } else {
                // Example: three accounts, two without push, Play services available: the counter
                // reaches 2, giving two single-account PCLs and one unified PCL.
                counter++

                /**
                 * Display Filter for the individual account.
                 */
                val singleAccountDisplayFilter = PCLDisplayFilter(
                    maxDisplayCount = null,
                    currentAccountSupportsCloud = null,
                    isAutoUploadEnabled = null,
                    location = PclLocation.MAIL_LIST.locationName,
                    configRef = null,
                    accountUuid = it.uuid,
                    currentAccountHasUsedOneInbox = null,
                    mailStorageQuotaRange = null,
                )

                // Each account's message carries a filter with its uuid and the mail list
                // location, so it is tied to that account's list.
                val displayFilterProvider = GenericDisplayFilterProvider(singleAccountDisplayFilter)

                // Add the Local PCL for a single Account.
                val pclMessage = LocalPCLMessageBuilder(applicationContext, singleAccountIdProvider).apply {
                    setTitle(applicationContext.getString(R.string.local_pcl_sync_disabled_title))
                    setMessage(applicationContext.getString(R.string.local_pcl_sync_disabled_message))
                    setFirstAction(openAccountSettingsAction(it.uuid))
                    setFirstActionString(R.string.open_settings)
                    setFirstActionHighlight(true)
                    setSecondActionString(R.string.close)
                    setSecondAction("close://")
                    setImageDrawable(R.drawable.ic_sync_disabled)
                    setDisplayFilterProvider(displayFilterProvider)
                    setImportant(true)
                    // The campaign name separates per-account sync messages from the unified one
                    // saved below.
                    setCampaign("syncdisabled_single")
                }.build()

                localPclManager.saveLocalPclMessage(pclMessage)
            }
        }

        // The unified message exists only while at least one account is affected; otherwise any
        // stored one is removed.
        if (counter > 0) {
            /**
             * Display Filter for Unified Account.
             */
            val unifiedAccountDisplayFilter = PCLDisplayFilter(
                maxDisplayCount = null,
                currentAccountSupportsCloud = null,
                isAutoUploadEnabled = null,
                location = PclLocation.MAIL_LIST.locationName,
                configRef = null,
                accountUuid = "com.meltarix.portal.ui.database.MailProvider.unified_account",
                currentAccountHasUsedOneInbox = null,
                mailStorageQuotaRange = null,
            )

            val displayFilterProvider = GenericDisplayFilterProvider(unifiedAccountDisplayFilter)

            // The plural form is picked by the affected-account count, so one and several accounts
            // read differently.
            val accounts = applicationContext.resources.getQuantityString(R.plurals.local_pcl_sync_disabled_accounts, counter)

            val localPclMessage = LocalPCLMessageBuilder(applicationContext, unifiedaccountIdProvider).apply {
                setTitle(applicationContext.getString(R.string.local_pcl_sync_disabled_title))
                setMessage(
                    applicationContext.getString(R.string.local_pcl_sync_disabled_message_unified_account, accounts),
                )
                // Opens general settings rather than one account's settings, since several
                // accounts may be affected.
                setFirstAction(openSettingsAction())
                setFirstActionString(R.string.open_settings)
                setFirstActionHighlight(true)
                setSecondActionString(R.string.close)
                setSecondAction("close://")
                setImageDrawable(R.drawable.ic_sync_disabled)
                setDisplayFilterProvider(displayFilterProvider)
                setImportant(true)
                setCampaign("syncdisabled_multi")
            }.build()

            // Add only if counter is > 0.
            localPclManager.saveLocalPclMessage(localPclMessage)
        } else {
            localPclManager.deleteLocalPCLMessage(unifiedaccountIdProvider)
        }
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------------------------------

    // region Local PCL Objects -------------------------------------------------------------------------------------------------------------------------------------
    private fun createNotificationDisabledPCL(account: Account? = null): PCLMessage {
        // Both branches below share the mail list location; only the account uuid and id differ.
        val minimumDeviceVersion: Int? = 3
        val location: PclLocation = PclLocation.MAIL_LIST

        var displayFilter = PCLDisplayFilter(
            maxDisplayCount = null,
            currentAccountSupportsCloud = null,
            isAutoUploadEnabled = null,
            location = location.locationName,
            configRef = null,
            accountUuid = null,
            currentAccountHasUsedOneInbox = null,
            mailStorageQuotaRange = null,
        )
        // These defaults describe the account-independent message and are replaced only when the
        // account has a uuid.
        var idProvider = NotificationsDisabledIdProvider()
        var displayFilterProvider = GenericDisplayFilterProvider(displayFilter)

        // A non-null account with a uuid swaps in an account-specific filter, id and provider,
        // matching the id used for lookup in saveLocalPclMessageIfValid.
        account?.uuid?.let {
            displayFilter = PCLDisplayFilter(
                maxDisplayCount = null,
                currentAccountSupportsCloud = null,
                isAutoUploadEnabled = null,
                location = location.locationName,
                configRef = null,
                accountUuid = it,
                currentAccountHasUsedOneInbox = null,
                mailStorageQuotaRange = null,
            )

            idProvider = NotificationsDisabledIdProvider(it)
            displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        }

        val pclMessageBuilder = LocalPCLMessageBuilder(applicationContext, idProvider).apply {

            // Texts and campaign depend on the API level, and the email is used only below API 33.
            setLocalPclTextsAndCampaign(this, account?.email)

            // Without an account, no notification settings are built, so the action below gets a
            // null channel id and omits it.
            val notificationSettings = NotificationSettings.initOrNull(account?.uuid)

            // Highlighted action opens the notification settings, naming the channel when one is
            // known.
            setFirstAction(openNotificationChannelSettingsAction(notificationSettings?.channelId))
            setFirstActionHighlight(true)

            // The close action has no label set here; its label comes from the text helper chosen
            // above.
            setSecondAction("close://")

            setImageDrawable(R.drawable.ic_notifications_disabled)

            setDisplayFilterProvider(displayFilterProvider)

            setImportant(true)
        }

        return pclMessageBuilder.build()
    }

    private fun setLocalPclTextsAndCampaign(
        builder: LocalPCLMessageBuilder,
        accountEmail: String?,
    ) {
        // From API 33 on, the message asks for the runtime notification permission instead of
        // pointing to a disabled setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setTextsForAndroid13(builder)
            builder.setCampaign("runtime_notificationpermission")
        } else {
            // Older versions get text naming the affected account's email, or the app name when
            // there is none.
            setDefaultPclTexts(builder, accountEmail)
            builder.setCampaign("notificationdisabled")
        }
    }

    private fun setDefaultPclTexts(builder: LocalPCLMessageBuilder, accountEmail: String?) {
        builder.setTitle(R.string.local_pcl_notifications_disabled_title)

        // Example: with no account the message is formatted with the app name; with an account its
        // email goes in the same placeholder.
        val message = accountEmail?.let {
            applicationContext.getString(R.string.local_pcl_notifications_disabled_message, it)
        } ?: applicationContext.getString(R.string.local_pcl_notifications_disabled_message, applicationContext.getString(R.string.app_name))

        builder.setMessage(message)

        // Both action labels are set here because the shared builder code sets only the actions.
        builder.setFirstActionString(R.string.open_settings)
        builder.setSecondActionString(R.string.close)
    }

    /**
     * These texts are account-independent and take no format arguments.
     */
    private fun setTextsForAndroid13(builder: LocalPCLMessageBuilder) {
        builder.setTitle(R.string.local_pcl_notifications_disabled_title_android13)
        builder.setMessage(R.string.local_pcl_notifications_disabled_message_android13)

        // The first action is labelled as agreement, matching the permission-request texts.
        builder.setFirstActionString(R.string.local_pcl_notification_disabled_action_agree)
        builder.setSecondActionString(R.string.close)
    }

    private fun openNotificationChannelSettingsAction(notificationChannelId: String?): String {
        val uriBuilder = Uri.Builder()
            .scheme("android-intent")
            .authority("LOCAL_PCL_OPEN_NOTIFICATION")

        // A null id leaves the query out, so the action falls back to the general notification
        // target.
        notificationChannelId?.let {
            uriBuilder.appendQueryParameter("notification_channel_id", it)
        }

        return uriBuilder.build().toString()
    }

    private fun openSettingsAction(): String {
        return Uri.Builder()
            .scheme("action")
            .authority("OPEN_SETTINGS")
            .build()
            .toString()
    }

    private fun openAccountSettingsAction(uuid: String?): String {
        val uriBuilder = Uri.Builder()
            .scheme("action")
            .authority("OPEN_ACCOUNT_SETTINGS")

        // appendQueryParameter percent-encodes the uuid, so special characters cannot break the
        // URI.
        uuid?.let {
            uriBuilder.appendQueryParameter("uuid", it)
        }

        return uriBuilder.build().toString()
    }
    // endregion ----------------------------------------------------------------------------------------------------------------------------------------------------
}
