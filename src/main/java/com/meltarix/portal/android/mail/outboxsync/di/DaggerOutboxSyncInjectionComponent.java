/*
 * Builds the object graph for outbox sync from one OutboxSyncInjectionModule. The constructor
 * calls initialize(), which wires every provider field in dependency order: context, database,
 * DAOs, tracker, dispatcher, module adapter, parsing and network helpers, then the sync operation
 * and its provider. DoubleCheck and SingleCheck wrappers cache their result, so the database,
 * DAOs, dispatcher, adapter, network state helper, notification helper and sync operation are each
 * built once per component, while unwrapped factories such as the tracker and address parser
 * produce a new object on each get(). Getters and the inject methods hand these cached objects to
 * OutboxRepo, OutboxSyncWorker and OutboxSyncOperationProvider.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter_Factory;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.AtomQuoter_Factory;
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxAccountCleaner;
import com.meltarix.portal.android.mail.outboxsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider_MembersInjector;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerOutboxSyncInjectionComponent implements OutboxSyncInjectionComponent {
    /**
     * Kept so that getOutboxRepo and injectOutboxSyncWorker can call module methods directly,
     * outside the provider fields.
     */
    private final OutboxSyncInjectionModule outboxSyncInjectionModule;
    /**
     * Every provider field is null until initialize runs, which the constructor always does before
     * returning.
     */
    private Provider<Context> provideContextProvider;
    private Provider<OutboxDatabase> provideOutboxDatabaseProvider;
    private Provider<OutboxDao> provideDatabaseDaoProvider;
    private Provider<OutboxAttachmentDao> provideAttachmentDaoProvider;
    private Provider<Tracker> provideTrackerProvider;
    private Provider<MailSentEventDispatcher> mailSentEventDispatcherProvider;
    private Provider<OutboxSyncModuleAdapter> provideOutboxSyncModulesAdapterProvider;
    private Provider<AddressParser> addressParserProvider;
    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;
    private Provider<OutboxNetworkExecutor> outboxNetworkExecutorProvider;
    private Provider<MailErrorsNotificationHelper> mailErrorsNotificationHelperProvider;
    private Provider<OutboxSyncOperation> outboxSyncOperationProvider;
    private Provider<OutboxSyncOperationProvider> outboxSyncOperationProviderProvider;

    /**
     * Private: the only way in is Builder.build(), which has already rejected a missing module.
     */
    private DaggerOutboxSyncInjectionComponent(OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
        this.outboxSyncInjectionModule = outboxSyncInjectionModuleParam;
        initialize(outboxSyncInjectionModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    private void initialize(final OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {
        // SingleCheck caches after the first get() but, unlike DoubleCheck, does not lock, so
        // under a race the module may be asked more than once.
        this.provideContextProvider = SingleCheck.provider(OutboxSyncInjectionModule_ProvideContextFactory.create(outboxSyncInjectionModuleParam));
        // DoubleCheck gives one database per component even when threads race; both DAO providers
        // below read from this same instance.
        this.provideOutboxDatabaseProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideOutboxDatabaseFactory.create(outboxSyncInjectionModuleParam,
                provideContextProvider));
        this.provideDatabaseDaoProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideDatabaseDaoFactory.create(outboxSyncInjectionModuleParam,
                provideOutboxDatabaseProvider));
        this.provideAttachmentDaoProvider = DoubleCheck.provider(OutboxSyncInjectionModule_ProvideAttachmentDaoFactory.create(outboxSyncInjectionModuleParam,
                provideOutboxDatabaseProvider));
        // Left unwrapped, so each get() asks the module for a tracker again.
        this.provideTrackerProvider = OutboxSyncInjectionModule_ProvideTrackerFactory.create(outboxSyncInjectionModuleParam);
        this.mailSentEventDispatcherProvider =
                DoubleCheck.provider(MailSentEventDispatcher_Factory.create(provideTrackerProvider));
        this.provideOutboxSyncModulesAdapterProvider =
                SingleCheck.provider(OutboxSyncInjectionModule_ProvideOutboxSyncModulesAdapterFactory.create(outboxSyncInjectionModuleParam));
        // Not cached: each executor built below gets its own parser, which in turn gets a new
        // tokenizer and quoter.
        this.addressParserProvider =
                AddressParser_Factory.create(Rfc822TokenizerWrapper_Factory.create(), AtomQuoter_Factory.create());
        this.networkStateTrackingHelperProvider =
                SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideContextProvider));
        // The executor provider is not cached, but it is only read inside the cached sync
        // operation below, so in practice one executor is built per component.
        this.outboxNetworkExecutorProvider =
                OutboxNetworkExecutor_Factory.create(provideOutboxSyncModulesAdapterProvider, provideTrackerProvider,
                        addressParserProvider, AtomQuoter_Factory.create(), networkStateTrackingHelperProvider);
        this.mailErrorsNotificationHelperProvider =
                SingleCheck.provider(MailErrorsNotificationHelper_Factory.create(provideContextProvider,
                        provideOutboxSyncModulesAdapterProvider));
        // All seven dependencies must be assigned above this line; moving it up would capture null
        // providers and fail on first use.
        this.outboxSyncOperationProvider =
                SingleCheck.provider(OutboxSyncOperation_Factory.create(provideDatabaseDaoProvider,
                        provideAttachmentDaoProvider, outboxNetworkExecutorProvider,
                        provideOutboxSyncModulesAdapterProvider, RepresentationConverter_Factory.create(),
                        mailSentEventDispatcherProvider, mailErrorsNotificationHelperProvider));
        this.outboxSyncOperationProviderProvider =
                SingleCheck.provider(OutboxSyncOperationProvider_Factory.create(outboxSyncOperationProvider));
    }

    @Override
    public OutboxRepo getOutboxRepo() {
        // Builds a new OutboxRepo on each call, sharing the cached DAOs but with a new converter
        // and a mail database fetched from the module each time.
        return new OutboxRepo(provideDatabaseDaoProvider.get(), provideAttachmentDaoProvider.get(),
                new RepresentationConverter(),
                OutboxSyncInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(outboxSyncInjectionModule));
    }

    @Override
    public MailSentEventDispatcher getMailSentEventDispatcher() {
        return mailSentEventDispatcherProvider.get();
    }

    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
        return outboxSyncOperationProviderProvider.get();
    }

    @Override
    public OutboxAccountCleaner getOutboxAccountCleaner() {
        return new OutboxAccountCleaner(provideDatabaseDaoProvider.get());
    }

    /**
     * OutboxRepo takes everything through its constructor, so there are no members to set here.
     */
    @Override
    public void inject(OutboxRepo outboxRepo) {
    }

    @Override
    public void inject(OutboxSyncOperationProvider outboxSyncOperationProvider) {
        injectOutboxSyncOperationProvider(outboxSyncOperationProvider);
    }

    @Override
    public void inject(OutboxSyncWorker outboxRepo) {
        injectOutboxSyncWorker(outboxRepo);
    }

    @Override
    public OutboxSyncModuleAdapter getOutboxSyncModuleAdapter() {
        return provideOutboxSyncModulesAdapterProvider.get();
    }

    /**
     * The worker receives the same cached sync operation, adapter, network helper and notification
     * helper as the rest of the graph, plus a fresh repo and a tracker taken straight from the
     * module.
     */
    private OutboxSyncWorker injectOutboxSyncWorker(OutboxSyncWorker instance) {
        OutboxSyncWorker_MembersInjector.injectOutboxSyncOperation(instance, outboxSyncOperationProvider.get());
        OutboxSyncWorker_MembersInjector.injectOutboxSyncModuleAdapter(instance,
                provideOutboxSyncModulesAdapterProvider.get());
        OutboxSyncWorker_MembersInjector.injectOutboxRepo(instance, getOutboxRepo());
        OutboxSyncWorker_MembersInjector.injectTracker(instance,
                OutboxSyncInjectionModule_ProvideTrackerFactory.provideTracker(outboxSyncInjectionModule));
        OutboxSyncWorker_MembersInjector.injectNetworkStateTrackingHelper(instance,
                networkStateTrackingHelperProvider.get());
        OutboxSyncWorker_MembersInjector.injectMailsErrorsNotificationHelper(instance,
                mailErrorsNotificationHelperProvider.get());
        return instance;
    }

    private OutboxSyncOperationProvider injectOutboxSyncOperationProvider(OutboxSyncOperationProvider instance) {
        OutboxSyncOperationProvider_MembersInjector.injectOutboxSyncOperation(instance,
                outboxSyncOperationProvider.get());
        return instance;
    }

    public static final class Builder {
        private OutboxSyncInjectionModule outboxSyncInjectionModule;

        private Builder() {
        }

        public Builder outboxSyncInjectionModule(OutboxSyncInjectionModule outboxSyncInjectionModule) {
            // A null module is rejected here with a NullPointerException rather than later inside
            // initialize.
            this.outboxSyncInjectionModule = Preconditions.checkNotNull(outboxSyncInjectionModule);
            return this;
        }

        public OutboxSyncInjectionComponent build() {
            // build() fails with IllegalStateException when outboxSyncInjectionModule(...) was
            // never called, since the module has no default.
            Preconditions.checkBuilderRequirement(outboxSyncInjectionModule, OutboxSyncInjectionModule.class);
            return new DaggerOutboxSyncInjectionComponent(outboxSyncInjectionModule);
        }
    }
}
