/*
 * Wires the per-account cleanup graph. The account UUID given to the module constructor flows into
 * every provider that asks for a String. Dagger gathers the @IntoSet AccountDataHolder
 * contributions into one set and hands it, with about twenty other dependencies, to the single
 * AccountDataCleaner factory. No provider here has a scope annotation, so each request for the
 * cleaner builds a fresh instance and fresh set members, except where a provider only returns an
 * object handed to it or fetched from a static component.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker
import com.meltarix.portal.cleaning.AccountDeletionHelper
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlinx.coroutines.Dispatchers

@Module
class AccountCleanupModule(private val accountUuid: String) {

    /**
     * This is an unqualified String binding, so any String injected anywhere in this subcomponent
     * resolves to the account UUID, as MobsiManager's uuid does below.
     */
    @Provides
    fun provideAccountUuid() = accountUuid

    @Provides
    fun provideAccountDataCleaner(
        mailApplication: MailApplication,
        preferences: Preferences,
        uuid: String,
        accountDataHolders: Set<@JvmSuppressWildcards AccountDataHolder>,
        pushManager: PushManager,
        newsPushAccountManager: NewsPushAccountManager,
        newsPreferenceManager: NewsPreferenceManager,
        notificationManagerCompat: NotificationManagerCompat,
        notificationChannelManager: NotificationChannelManager,
        oAuth2LoginController: OAuth2LoginController,
        accountDeletionHelper: AccountDeletionHelper,
        accountDataCleanerPostWorkerEnqueuer: AccountDataCleanerPostWorker.Enqueuer,
        identityRepo: IdentityRepo,
        folderRepository: FolderRepository,
        virtualFolderRepository: VirtualFolderRepository,
        mailRepository: MailRepository,
        attachmentRepository: AttachmentRepository,
        inboxAdRoomDatabase: InboxAdRoomDatabase,
        securityPushSubscriber: SecurityPushSubscriber,
        crashManager: CrashManager
    ) = AccountDataCleaner(
        mailApplication = mailApplication,
        preferences = preferences,
        accountUuid = uuid,
        accountDataHolders = accountDataHolders,
        pushManager = pushManager,
        newsPushAccountManager = newsPushAccountManager,
        newsPreferenceManager = newsPreferenceManager,
        notificationManagerCompat = notificationManagerCompat,
        notificationChannelManager = notificationChannelManager,
        oAuth2LoginController = oAuth2LoginController,
        accountDeletionHelper = accountDeletionHelper,
        backgroundDispatcher = Dispatchers.IO,
        enqueuer = accountDataCleanerPostWorkerEnqueuer,
        identityRepo = identityRepo,
        folderRepository = folderRepository,
        virtualFolderRepository = virtualFolderRepository,
        mailRepository = mailRepository,
        attachmentRepository = attachmentRepository,
        inboxAdRoomDatabase = inboxAdRoomDatabase,
        securityPushSubscriber = securityPushSubscriber,
        crashManager = crashManager
    )

    @Provides
    fun provideAccountDeletionHelper(): AccountDeletionHelper {
        return AccountDeletionHelper()
    }

    /**
     * Wraps the injected Context with NotificationManagerCompat.from, yielding a new wrapper on
     * every injection.
     */
    @Provides
    fun provideNotificationManager(context: Context) = NotificationManagerCompat.from(context)

    @Provides
    fun provideMagazinePreferenceManager() = NewsPreferenceManager()

    /**
     * MobsiManager is the only holder in this module built from the account UUID.
     */
    @Provides
    @IntoSet
    fun provideMobsiManager(uuid: String): AccountDataHolder {
        return MobsiManager(uuid)
    }

    @Provides
    @IntoSet
    fun provideRestPushRegistrar(): AccountDataHolder = RESTPushRegistrar()

    /**
     * Like the drafts and outbox cleaners below, this comes from a static component accessor
     * rather than from this graph, so that component must be reachable when the set is resolved.
     */
    @Provides
    @IntoSet
    fun provideTrackAndTraceDbCleaner(): AccountDataHolder =
        TrackAndTraceModule.getTrackAndTraceComponent().getTrackAndTraceAccountCleaner()

    @Provides
    @IntoSet
    fun provideDraftsDbCleaner(): AccountDataHolder =
        DraftSyncModule.getDraftSyncComponent().draftAccountCleaner

    @Provides
    @IntoSet
    fun provideOutboxAccountCleaner(): AccountDataHolder =
        OutboxSyncModule.getOutboxSyncComponent().outboxAccountCleaner

    /**
     * This and the next two providers only re-expose an injected object as an AccountDataHolder,
     * so it joins the cleanup set under that interface.
     */
    @Provides
    @IntoSet
    fun provideMailQuotaPreferences(mailQuotaUpsellPreferences: MailQuotaUpsellPreferences): AccountDataHolder =
        mailQuotaUpsellPreferences

    @Provides
    @IntoSet
    fun provideSecurityPushPreferences(securityPushPreferences: SecurityPushPreferences): AccountDataHolder =
        securityPushPreferences

    @Provides
    @IntoSet
    fun provideTracoConsentStorage(tracoUserConsentStorage: TracoUserConsentStorage): AccountDataHolder =
        tracoUserConsentStorage
}
