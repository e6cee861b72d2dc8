/*
 * Wires the draft-sync object graph from a single DraftSyncInjectionModule and exposes the
 * repository, parsers, enqueuer and worker injection. initialize builds every provider once at
 * construction, in dependency order, and chooses a caching policy per binding. SingleCheck and
 * DoubleCheck keep the first value, while bare factories create a new object on each get.
 * DraftRepo and DraftOperationEnqueuer depend on each other through the operation factory and the
 * queue, so the enqueuer starts as a DelegateFactory placeholder that is filled at the end of
 * initialize.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.draftsync.conversion.RepresentationConverter_Factory;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftAccountCleaner;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler_Factory;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.io.File;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDraftSyncInjectionComponent implements DraftSyncInjectionComponent {
  /**
   * Kept for the helper methods below, which call the module's provide methods directly instead of
   * going through the cached providers.
   */
  private final DraftSyncInjectionModule draftSyncInjectionModule;

  private Provider<DraftSyncModuleAdapter> provideDraftSyncModulesAdapterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideDraftSyncPreferencesProvider;

  private Provider<DraftSyncPreference> draftSyncPreferenceProvider;

  private Provider<DraftDatabase> provideDraftsDatabaseProvider;

  private Provider<DraftDao> provideDraftsDaoProvider;

  private Provider<DraftAttachmentDao> provideDraftAttachmentDaoProvider;

  private Provider<TimeProvider> provideTimeProvider;

  private Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

  private Provider<File> provideDraftDirectoryProvider;

  private Provider<File> provideBodyDirectoryProvider;

  private Provider<DraftStorageHandler> draftStorageHandlerProvider;

  private Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

  private Provider<DraftSizeCalculator> draftSizeCalculatorProvider;

  private Provider<DraftRepo> draftRepoProvider;

  private Provider<DraftOperationFactory> draftOperationFactoryProvider;

  private Provider<DraftOperationQueueDependencyHandler> draftOperationQueueDependencyHandlerProvider;

  private Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  private Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider;

  private Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider;

  private Provider<OperationQueueHandle> provideDraftOperationQueueHandleProvider;

  private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private Provider<OperationQueue> provideDraftOperationQueueProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is present.
   */
  private DaggerDraftSyncInjectionComponent(DraftSyncInjectionModule draftSyncInjectionModuleParam) {
    this.draftSyncInjectionModule = draftSyncInjectionModuleParam;
    initialize(draftSyncInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new executor on each call; only its two inputs are cached.
   */
  private DraftNetworkExecutor getDraftNetworkExecutor() {
    return new DraftNetworkExecutor(provideDraftSyncModulesAdapterProvider.get(), draftSyncPreferenceProvider.get());
  }

  /**
   * Asks the module on every call, so the directory is computed afresh from the shared context
   * each time.
   */
  private File getDraftDirectory() {
    return DraftSyncInjectionModule_ProvideDraftDirectoryFactory.provideDraftDirectory(draftSyncInjectionModule, provideContextProvider.get());
  }

  /**
   * Derives the body directory from a freshly computed draft directory, as
   * provideBodyDirectoryProvider would, but without using that provider.
   */
  private File getBodyDirectory() {
    return DraftSyncInjectionModule_ProvideBodyDirectoryFactory.provideBodyDirectory(draftSyncInjectionModule, getDraftDirectory());
  }

  /**
   * Each call creates a new handler and a new FileWrapper, while the time provider is the one
   * shared instance.
   */
  private DraftStorageHandler getDraftStorageHandler() {
    return new DraftStorageHandler(new FileWrapper(), provideTimeProvider.get(), getBodyDirectory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DraftSyncInjectionModule draftSyncInjectionModuleParam) {

    // SingleCheck caches the first value without locking. Under a race the module method may run
    // more than once, but later calls see a single value.
    this.provideDraftSyncModulesAdapterProvider = SingleCheck.provider(DraftSyncInjectionModule_ProvideDraftSyncModulesAdapterFactory.create(draftSyncInjectionModuleParam));
    this.provideContextProvider = SingleCheck.provider(DraftSyncInjectionModule_ProvideContextFactory.create(draftSyncInjectionModuleParam));
    // This binding is left uncached, so the module is asked for SharedPreferences on each get. The
    // SingleCheck on the next line limits that to the first DraftSyncPreference build.
    this.provideDraftSyncPreferencesProvider = DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory.create(draftSyncInjectionModuleParam, provideContextProvider);
    this.draftSyncPreferenceProvider = SingleCheck.provider(DraftSyncPreference_Factory.create(provideDraftSyncPreferencesProvider));
    // DoubleCheck locks on first use, so one database, and one of each DAO built from it, exist
    // per component even with concurrent callers.
    this.provideDraftsDatabaseProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftsDatabaseFactory.create(draftSyncInjectionModuleParam, provideContextProvider));
    this.provideDraftsDaoProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftsDaoFactory.create(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
    this.provideDraftAttachmentDaoProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftAttachmentDaoFactory.create(draftSyncInjectionModuleParam, provideDraftsDatabaseProvider));
    this.provideTimeProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideTimeProviderFactory.create(draftSyncInjectionModuleParam));
    this.draftNetworkExecutorProvider = DraftNetworkExecutor_Factory.create(provideDraftSyncModulesAdapterProvider, draftSyncPreferenceProvider);
    this.provideDraftDirectoryProvider = DraftSyncInjectionModule_ProvideDraftDirectoryFactory.create(draftSyncInjectionModuleParam, provideContextProvider);
    this.provideBodyDirectoryProvider = DraftSyncInjectionModule_ProvideBodyDirectoryFactory.create(draftSyncInjectionModuleParam, provideDraftDirectoryProvider);
    // FileWrapper_Factory.create() is not cached, so each handler gets its own FileWrapper.
    this.draftStorageHandlerProvider = DraftStorageHandler_Factory.create(FileWrapper_Factory.create(), provideTimeProvider, provideBodyDirectoryProvider);
    // This placeholder breaks a cycle. DraftRepo needs the enqueuer, while the enqueuer needs the
    // operation factory, which needs DraftRepo, and the queue. The placeholder cannot supply a
    // value until setDelegate runs on the last line of this method.
    this.draftOperationEnqueuerProvider = new DelegateFactory<DraftOperationEnqueuer>();
    this.draftSizeCalculatorProvider = SingleCheck.provider(DraftSizeCalculator_Factory.create(FileWrapper_Factory.create(), provideDraftSyncModulesAdapterProvider));
    // Left unscoped, so each get builds a new DraftRepo, and it receives the placeholder rather
    // than the finished enqueuer.
    this.draftRepoProvider = DraftRepo_Factory.create(draftNetworkExecutorProvider, provideDraftsDaoProvider, provideDraftAttachmentDaoProvider, draftStorageHandlerProvider, RepresentationConverter_Factory.create(), draftOperationEnqueuerProvider, provideDraftSyncModulesAdapterProvider, draftSizeCalculatorProvider);
    this.draftOperationFactoryProvider = DraftOperationFactory_Factory.create(draftRepoProvider);
    this.draftOperationQueueDependencyHandlerProvider = DoubleCheck.provider(DraftOperationQueueDependencyHandler_Factory.create());
    this.enqueuerProvider = SingleCheck.provider(DraftSyncWorker_Enqueuer_Factory.create(provideContextProvider));
    this.retryCommandsSchedulerProvider = RetryCommandsScheduler_Factory.create(enqueuerProvider);
    this.draftOperationQueueModuleAdapterProvider = DoubleCheck.provider(DraftOperationQueueModuleAdapter_Factory.create(provideDraftSyncModulesAdapterProvider));
    // The queue handle and the queue are single instances per component. Both sit downstream of
    // draftRepoProvider through draftOperationFactoryProvider.
    this.provideDraftOperationQueueHandleProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory.create(draftSyncInjectionModuleParam, provideContextProvider, draftOperationFactoryProvider, draftOperationQueueDependencyHandlerProvider, retryCommandsSchedulerProvider, draftOperationQueueModuleAdapterProvider));
    this.connectivityManagerWrapperProvider = SingleCheck.provider(ConnectivityManagerWrapper_Factory.create(provideContextProvider));
    this.provideDraftOperationQueueProvider = DoubleCheck.provider(DraftSyncInjectionModule_ProvideDraftOperationQueueFactory.create(draftSyncInjectionModuleParam, provideDraftOperationQueueHandleProvider, connectivityManagerWrapperProvider));
    // Closes the cycle. From here on the placeholder forwards to a DoubleCheck, so every enqueuer
    // request yields the same instance.
    DelegateFactory.setDelegate(draftOperationEnqueuerProvider, DoubleCheck.provider(DraftOperationEnqueuer_Factory.create(draftOperationFactoryProvider, provideDraftOperationQueueProvider, enqueuerProvider)));
  }

  @Override
  public DraftRepo getDraftRepo() {
    return new DraftRepo(getDraftNetworkExecutor(), provideDraftsDaoProvider.get(), provideDraftAttachmentDaoProvider.get(), getDraftStorageHandler(), new RepresentationConverter(), draftOperationEnqueuerProvider.get(), provideDraftSyncModulesAdapterProvider.get(), draftSizeCalculatorProvider.get());
  }

  @Override
  public AddressParser getAddressParser() {
    return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
  }

  @Override
  public AtomQuoter getAtomQuoter() {
    return new AtomQuoter();
  }

  @Override
  public DraftAccountCleaner getDraftAccountCleaner() {
    return new DraftAccountCleaner(provideDraftsDaoProvider.get());
  }

  @Override
  public void inject(DraftRepo draftRepo) {
  }

  @Override
  public void inject(DraftNetworkExecutor draftNetworkExecutor) {
  }

  @Override
  public void inject(DraftSyncWorker draftSyncWorker) {
    injectDraftSyncWorker(draftSyncWorker);
  }

  @Override
  public DraftSyncModuleAdapter getDraftSyncModuleAdapter() {
    return provideDraftSyncModulesAdapterProvider.get();
  }

  @Override
  public DraftOperationEnqueuer getDraftSyncOperationEnqueuer() {
    return draftOperationEnqueuerProvider.get();
  }

  private DraftSyncWorker injectDraftSyncWorker(DraftSyncWorker instance) {
    DraftSyncWorker_MembersInjector.injectOperationQueue(instance, provideDraftOperationQueueProvider.get());
    return instance;
  }

  /**
   * Collects the one required module, which must be set before build.
   */
  public static final class Builder {
    private DraftSyncInjectionModule draftSyncInjectionModule;

    private Builder() {
    }

    public Builder draftSyncInjectionModule(DraftSyncInjectionModule draftSyncInjectionModule) {
      // A null module fails here with NullPointerException instead of later inside initialize.
      this.draftSyncInjectionModule = Preconditions.checkNotNull(draftSyncInjectionModule);
      return this;
    }

    public DraftSyncInjectionComponent build() {
      // Fails when the module was never set, so no component starts without its module.
      Preconditions.checkBuilderRequirement(draftSyncInjectionModule, DraftSyncInjectionModule.class);
      return new DaggerDraftSyncInjectionComponent(draftSyncInjectionModule);
    }
  }
}
