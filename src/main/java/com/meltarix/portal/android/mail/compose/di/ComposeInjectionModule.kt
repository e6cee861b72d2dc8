/*
 * Supplies the compose screen's Dagger graph mostly by handing back objects passed into the
 * constructor, so whoever builds the module decides their lifetime. Only the content resolver, the
 * background dispatcher, the identity database and the communicator provider are created here. The
 * identity database and the communicator provider carry annotations that limit how often they are
 * rebuilt. Every other provider is unscoped.
 */
package com.meltarix.portal.android.mail.compose.di

import android.content.ContentResolver
import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

@Module
class ComposeInjectionModule(
    private val domainRepo: DomainRepo,
    private val mailDatabase: MailDatabase,
    private val tracker: Tracker,
    private val draftRepo: DraftRepo,
    private val addressParser: AddressParser,
    private val context: Context,
    private val outboxRepo: OutboxRepo,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    private val trackingCrashesAdapter: TrackingCrashesAdapter,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val client: OkHttpClient,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
) {

    @Provides
    fun provideTrackingCrashesAdapter(): TrackingCrashesAdapter {
        return trackingCrashesAdapter
    }

    @Provides
    fun provideDomainsRepo(): DomainRepo {
        return domainRepo
    }

    @Provides
    fun provideMailDatabase(): MailDatabase {
        return mailDatabase
    }

    @Provides
    fun provideContext(): Context {
        return context
    }

    /**
     * Read from the injected context on each call rather than stored, so it always matches the
     * context this module was built with.
     */
    @Provides
    fun provideContentResolver(): ContentResolver {
        return context.contentResolver
    }

    @Provides
    fun provideModulePlugin(): ComposeModule.ComposeModulePlugin {
        return composeModulePlugin
    }

    @Provides
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    fun provideDraftRepo(): DraftRepo {
        return draftRepo
    }

    @Provides
    fun provideAddressParser(): AddressParser {
        return addressParser
    }

    @Provides
    fun provideOutboxRepo(): OutboxRepo {
        return outboxRepo
    }

    /**
     * Every unqualified CoroutineDispatcher dependency in this graph resolves to Dispatchers.IO,
     * so injected background work runs on the IO pool.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Reusable
    fun provideIdentityDatabase(context: Context) = Room.databaseBuilder(
        context,
        IdentityDatabase::class.java,
        "identitiy_db"
    ).build() as IdentityDatabase

    /**
     * Bound to ComposeScope, so each component instance builds this provider once and shares it
     * across all its injections. It is assembled from the network provider, account manager, HTTP
     * client and context held by this module.
     */
    @Provides
    @ComposeScope
    fun provideComposeCommunicatorProvider(): ComposeCommunicatorProvider {
        return ComposeCommunicatorProvider(networkCommunicatorProvider, accountManager, client, context)
    }

    @Provides
    fun provideOutboxSyncModuleAdapter(): OutboxSyncModuleAdapter {
        return outboxSyncModuleAdapter
    }
}
