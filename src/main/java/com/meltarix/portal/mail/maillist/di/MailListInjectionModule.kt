package com.meltarix.portal.mail.maillist.di

import android.content.Context
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.repository.InboxAdsRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands the mail list's graph what the app gives the module (context and the app's adapters) and
 * what it reaches through the mail list module adapter.
 */
@Module
class MailListInjectionModule(
    private val appContext: Context,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) {

    @Provides
    @Reusable
    fun provideAppContext(): Context = appContext

    @Provides
    @Reusable
    fun provideModuleAdapter(): MailListModuleAdapter = mailListModuleAdapter

    @Provides
    @Reusable
    fun provideCoCosConfigProviderInterface(): CoCosConfigModuleAdapter = coCosConfigModuleAdapter

    @Provides
    @Reusable
    fun provideFeatureManagerProvider(): FeatureManagerModuleAdapter = featureManagerModuleAdapter

    @Provides
    @Reusable
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideMailDatabase(): MailDatabase = mailListModuleAdapter.provideMailDatabase().get()

    @Provides
    fun provideInboxAdRoomDatabase(): InboxAdRoomDatabase = mailListModuleAdapter.provideInboxAdDatabase().get()

    @Provides
    fun provideTracker(): Tracker = mailListModuleAdapter.provideTracker()

    @Provides
    fun provideDraftRepo(): DraftRepo = mailListModuleAdapter.provideDraftRepo().get()

    @Provides
    fun provideOutboxRepo(): OutboxRepo = mailListModuleAdapter.provideOutboxRepo().get()

    @Provides
    fun provideTrustedDialogRepo(): TrustedDialogRepo = mailListModuleAdapter.provideTrustedDialogRepo().get()

    @Provides
    fun provideInboxAdsRepo(): InboxAdsRepository = mailListModuleAdapter.provideInboxAdsRepository().get()

    @Provides
    fun provideCriteoProductMediaHelper(): CriteoProductMediaHelper =
        mailListModuleAdapter.provideCriteoProductMediaHelper().get()

    @Provides
    fun provideAdManagerBuilderExtension(): AdManagerBuilderExtensionInterface =
        mailListModuleAdapter.provideAdManagerBuilderExtension().get()

    @Provides
    @Reusable
    fun provideDraftItemConverter(): DraftItemConverter = DraftItemConverter()

    @Provides
    fun provideCustomTabsLauncher(): CustomTabsLauncher = CustomTabsLauncher(
        R.attr.colorCustomTabToolbar,
        com.meltarix.portal.mail.maillist.R.string.error_no_browser
    )
}
