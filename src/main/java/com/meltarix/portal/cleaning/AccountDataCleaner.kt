/*
 * Removes one account's data from the app. clean() runs on backgroundDispatcher plus this
 * cleaner's own Job, and is made NonCancellable so that, once started, it is not stopped by
 * cancellation between steps. It flags the account, clears notifications and the account's
 * channel, and runs per-account removal tasks in a supervisor scope. It then deletes the account
 * from preferences, enqueues a follow-up worker, lets every AccountDataHolder clean up, and
 * re-selects a last-used account if needed. The internal members let the small removal classes in
 * this package reach back in, for example pushManager, inboxAdRoomDatabase, removeMagazinePush and
 * removeOAuthToken.
 */
package com.meltarix.portal.cleaning

import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Each instance is bound to a single accountUuid, and every step of clean() works on the account
 * looked up from it.
 */
class AccountDataCleaner(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val accountUuid: String,
    private val accountDataHolders: Set<AccountDataHolder>,
    internal val pushManager: PushManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val newsPreferenceManager: NewsPreferenceManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationChannelManager: NotificationChannelManager,
    private val oAuth2LoginController: OAuth2LoginController,
    private val accountDeletionHelper: AccountDeletionHelper,
    private val backgroundDispatcher: CoroutineContext,
    private val enqueuer: AccountDataCleanerPostWorker.Enqueuer,
    internal val identityRepo: IdentityRepo,
    internal val folderRepository: FolderRepository,
    internal val virtualFolderRepository: VirtualFolderRepository,
    internal val mailRepository: MailRepository,
    internal val attachmentRepository: AttachmentRepository,
    internal val inboxAdRoomDatabase: InboxAdRoomDatabase,
    internal val securityPushSubscriber: SecurityPushSubscriber,
    private val crashManager: CrashManager
) : CoroutineScope {
    /**
     * Own parent Job, so coroutines launched on this scope are its children and run on
     * backgroundDispatcher.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = backgroundDispatcher + job

    /**
     * Adding NonCancellable means a cancelled caller cannot stop this halfway. Without it, the
     * account could be removed from preferences while the holders and the follow-up work never
     * run.
     */
    suspend fun clean() = withContext(coroutineContext + NonCancellable) {
        val breadcrumb = GenericBreadcrumb(
            type = Type.USER,
            message = "Starting data cleaning for account $accountUuid",
            category = ISSUE_KEY
        )
        // The breadcrumb is recorded before any lookup, so a crash report shows that cleaning
        // began even if the account is missing.
        crashManager.addBreadcrumb(breadcrumb)

        val account = preferences.getAccount(accountUuid)
        // A missing account ends the call with no side effects beyond the breadcrumb. A second
        // clean() for an already deleted uuid ends here.
        if (account == null) {
            Timber.w("Account is null, can't remove anything")
            return@withContext
        }
        // This is read before deleteAccount so the later comparison sees the last-used id as it
        // was before this account disappears. ACCOUNT_ID_INVALID is the fallback when none is
        // stored.
        val currentDefault = preferences.getLastUsedAccountId(AccountTypes.ACCOUNT_ID_INVALID)

        account.isInDeleteProcess = true
        // cancelAll cancels every notification this app has posted, not only this account's.
        notificationManagerCompat.cancelAll()

        // The channel and group ids are derived from accountUuid, so only this account's channel
        // and group are removed.
        val notificationSettings = NotificationSettings.init(accountUuid)
        notificationChannelManager.removeNotificationChannel(notificationSettings.channelId)
        notificationChannelManager.removeNotificationChannelGroup(notificationSettings.groupId)

        // Per-account cleanup tasks run in a supervisor scope so one failing task does not cancel the others
        supervisorScope(AccountDataCleanerAccountDataRemoval(this@AccountDataCleaner, account))

        // The id and uuid are captured before deleteAccount, so the enqueue call and the holders
        // still have them afterwards.
        val accountCleaningData = AccountCleaningData(account.id, account.uuid)
        preferences.deleteAccount(account)

        enqueuer.enqueue(accountCleaningData.accountId, accountCleaningData.accountUuid)

        // Each holder runs in its own try, so an exception is logged and the remaining holders
        // still run. They run in the iteration order of the Set.
        for (accountDataCleaner in accountDataHolders) {
            try {
                accountDataCleaner.cleanAccountData(mailApplication, accountCleaningData)
            } catch (ex: Exception) {
                Timber.e(ex, "Couldn't clean some data")
            }
        }

        // If the deleted account was the last-used one, defaultAccount is chosen, or else the
        // first remaining account. For example, with last-used id 3 and account 3 deleted, another
        // account is selected. With no accounts left, nothing is set.
        if (currentDefault == accountCleaningData.accountId) {
            (preferences.defaultAccount ?: preferences.accounts.firstOrNull())?.let { defaultAccount ->
                preferences.setLastUsedAccountId(defaultAccount.id)
                mailApplication.modulesManager.onAccountSelected(defaultAccount)
            }
        }
    }

    /**
     * This acts only when this account is the one registered for news push. In that case it
     * unregisters the push, turns off breaking-news notifications and resets the push user account
     * id. Any exception is logged at debug level and swallowed, so the cleaning continues.
     */
    internal fun removeMagazinePush(account: Account) {
        Timber.v("removeMagazinePush for %s", account)
        try {
            if (isAccountUsedForNewsPush(newsPushAccountManager, newsPreferenceManager, account)) {
                accountDeletionHelper.executeUnregisterNewsPushCommand(account)
                newsPreferenceManager.isBreakingNewsNotificationEnabled = false
                newsPreferenceManager.resetPushUserAccountId()
            }
        } catch (e: Exception) {
            Timber.d(e, "Couldn't unregister NewsPush")
        }
    }

    /**
     * This is true only when the stored news-push account id equals account.id.
     */
    private fun isAccountUsedForNewsPush(
        newsPushAccountManager: NewsPushAccountManager,
        newsPreferenceManager: NewsPreferenceManager,
        account: Account
    ): Boolean = newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager) == account.id

    internal fun removeOAuthToken(account: Account) {
        Timber.v("removeOAuthToken for %s", account)
        // Only accounts whose authenticationMethod is OAUTH2 have a refresh token deleted. Other
        // accounts pass through unchanged.
        if (account.authenticationMethod === AuthenticationMethod.OAUTH2) {
            oAuth2LoginController.deleteRefreshToken(account)
        }
    }

    companion object {
        /**
         * Used as the category of the cleaning breadcrumb.
         */
        private const val ISSUE_KEY = "AMAIL-32406"
    }
}
