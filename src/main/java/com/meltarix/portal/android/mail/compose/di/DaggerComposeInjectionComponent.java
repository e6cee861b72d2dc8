/*
 * Wires the object graph for the mail compose screen from one ComposeInjectionModule. The Builder
 * takes the module, and the constructor stores it and runs initialize, which turns module methods
 * and class factories into Provider chains. The two inject methods then fill the fields of
 * ComposeActivityCompose and ComposeViewModelFactory. Objects have three lifetimes: DoubleCheck
 * providers give one instance per component under a lock, and SingleCheck providers cache their
 * first instance without locking. Everything else, including the private get helpers and the
 * module's provide methods called statically, yields a new object or a new module call on each
 * request. All cached state lives in the provider fields, so a second component built from the
 * same module gets its own cached instances.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.android.pgp.controller.key.KeyManagerHelper;
import com.meltarix.android.pgp.db.PGPProviderClientHelper;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose;
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose_MembersInjector;
import com.meltarix.portal.android.mail.compose.ComposeModule;
import com.meltarix.portal.android.mail.compose.ComposeRepo;
import com.meltarix.portal.android.mail.compose.ComposeRepo_Factory;
import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory;
import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory_MembersInjector;
import com.meltarix.portal.android.mail.compose.IAPWrapper;
import com.meltarix.portal.android.mail.compose.ValidationTimeOutWrapper;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter_Factory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler_Factory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper_Factory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper_Factory;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler_Factory;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator_Factory;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector_Factory;
import com.meltarix.portal.android.mail.compose.draft.ContactLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftEntityConverter;
import com.meltarix.portal.android.mail.compose.draft.DraftEntityConverter_Factory;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler_Factory;
import com.meltarix.portal.android.mail.compose.draft.DraftLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader;
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister;
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister_Factory;
import com.meltarix.portal.android.mail.compose.draft.MailSender;
import com.meltarix.portal.android.mail.compose.draft.OutboxRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader;
import com.meltarix.portal.android.mail.compose.draft.RestMailEntityCreator;
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper;
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter;
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper_Factory;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter_Factory;
import com.meltarix.portal.android.mail.compose.helper.StringProvider;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider_Factory;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.android.mail.compose.helper.UriParser_Factory;
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern;
import com.meltarix.portal.android.mail.compose.identities.IdentityDatabase;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions_Factory;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * The Provider fields exist mainly as arguments to factories inside initialize. The injectors
 * mostly call module provide methods directly or build objects through the get helpers. They read
 * a provider field only where one shared instance is wanted, such as the draft and attachment
 * handlers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerComposeInjectionComponent implements ComposeInjectionComponent {
  // Kept so that the get helpers, provideIdentityRepo and the injectors can call module provide
  // methods directly, outside any Provider. The Builder makes sure it is non-null.
  private final ComposeInjectionModule composeInjectionModule;

  // SingleCheck-cached, so every IdentityRepo from provideIdentityRepo shares one IdentityDatabase
  // even though each repo is new. Its factory captures provideContextProvider, which is why
  // initialize assigns the context first, despite the order of these fields.
  private Provider<IdentityDatabase> provideIdentityDatabaseProvider;

  private Provider<Context> provideContextProvider;

  // DoubleCheck-cached, so every network executor built here and every ComposeViewModelFactory
  // receives the same ComposeCommunicatorProvider.
  private Provider<ComposeCommunicatorProvider> provideComposeCommunicatorProvider;

  // Unscoped, and read only by composeRepoProvider. getComposeNetworkExecutor builds its executors
  // without this field, though both paths share the cached communicator.
  private Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

  private Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  private Provider<ComposeAndroidPermissions> composeAndroidPermissionsProvider;

  // This, the tracker and the content resolver are unscoped module bindings. Each get() calls the
  // module again, so any reuse of these objects depends on what the module returns.
  private Provider<MailDatabase> provideMailDatabaseProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  // DoubleCheck-cached, so the LocalAttachmentHandler receives one detector instance for the life
  // of this component.
  private Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider;

  private Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  // One cached helper is shared by the local attachment handler, both attachment converters,
  // AttachmentHandler and both draft representation converter paths, including
  // getDraftRepresentationConverter.
  private Provider<AttachmentHelper> attachmentHelperProvider;

  private Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;

  private Provider<AttachmentEntityConverter> attachmentEntityConverterProvider;

  // Unscoped: AttachmentHandler and MailBodyLoader each get the plugin through this provider. The
  // injectors instead call the module's provide method directly.
  private Provider<ComposeModule.ComposeModulePlugin> provideModulePluginProvider;

  private Provider<AttachmentHandler> attachmentHandlerProvider;

  private Provider<DraftEntityConverter> draftEntityConverterProvider;

  private Provider<DraftRepo> provideDraftRepoProvider;

  private Provider<AddressParser> provideAddressParserProvider;

  // Unscoped, and read only by draftRepresentationConverterProvider. getMailBodyPersister builds
  // separate persisters for the draft loader and mail sender paths.
  private Provider<MailBodyPersister> mailBodyPersisterProvider;

  // Feeds only DraftHandler. DraftLoader gets its own converter from
  // getDraftRepresentationConverter, so the handler and the loader never share a converter.
  private Provider<DraftRepresentationConverter> draftRepresentationConverterProvider;

  // SingleCheck-cached: on a single thread, the DraftHandler in each MailSender is the same object
  // injected directly into ComposeViewModelFactory.
  private Provider<DraftHandler> draftHandlerProvider;

  private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

  // SingleCheck-cached: every MailSender built by getMailSender receives this same enqueuer
  // instance.
  private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider;

  private Provider<MailBodyLoader> mailBodyLoaderProvider;

  private Provider<IdentityFilter> identityFilterProvider;

  // DoubleCheck-cached, so every ComposeViewModelFactory injected by this component receives one
  // ComposeRepo.
  private Provider<ComposeRepo> composeRepoProvider;

  // Reached only through Builder.build, which has already checked that the module is set.
  private DaggerComposeInjectionComponent(ComposeInjectionModule composeInjectionModuleParam) {
    this.composeInjectionModule = composeInjectionModuleParam;
    initialize(composeInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each factory captures the Provider fields as they stand when it is
  // created, so a provider must be assigned before any line that passes it on. For example, if the
  // context line moved below the identity database line, that factory would capture null and fail
  // only when first used.
  @SuppressWarnings("unchecked")
  private void initialize(final ComposeInjectionModule composeInjectionModuleParam) {
    this.provideContextProvider = ComposeInjectionModule_ProvideContextFactory.create(composeInjectionModuleParam);
    // SingleCheck stores the first database built. Two threads calling get() at the same moment
    // may each build one, but after that every call returns the stored instance.
    this.provideIdentityDatabaseProvider = SingleCheck.provider(ComposeInjectionModule_ProvideIdentityDatabaseFactory.create(composeInjectionModuleParam, provideContextProvider));
    // DoubleCheck locks on first creation, so exactly one communicator is ever built for this
    // component.
    this.provideComposeCommunicatorProvider = DoubleCheck.provider(ComposeInjectionModule_ProvideComposeCommunicatorProviderFactory.create(composeInjectionModuleParam));
    this.composeNetworkExecutorProvider = ComposeNetworkExecutor_Factory.create(provideComposeCommunicatorProvider, provideContextProvider);
    this.attachmentIntentHelperProvider = SingleCheck.provider(AttachmentIntentHelper_Factory.create());
    this.composeAndroidPermissionsProvider = SingleCheck.provider(ComposeAndroidPermissions_Factory.create(provideContextProvider));
    this.provideMailDatabaseProvider = ComposeInjectionModule_ProvideMailDatabaseFactory.create(composeInjectionModuleParam);
    this.provideTrackerProvider = ComposeInjectionModule_ProvideTrackerFactory.create(composeInjectionModuleParam);
    this.provideContentResolverProvider = ComposeInjectionModule_ProvideContentResolverFactory.create(composeInjectionModuleParam);
    // DoubleCheck over a factory with no inputs: one detector, created lazily on first get().
    this.surreptitiousIntentShareDetectorProvider = DoubleCheck.provider(SurreptitiousIntentShareDetector_Factory.create());
    this.thumbnailGeneratorProvider = SingleCheck.provider(ThumbnailGenerator_Factory.create(provideContextProvider, provideContentResolverProvider));
    this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.create());
    // The local handler combines context, content resolver, detector, thumbnail generator and
    // attachment helper. All of these must be assigned above so that this factory captures
    // non-null providers.
    this.localAttachmentHandlerProvider = SingleCheck.provider(LocalAttachmentHandler_Factory.create(provideContextProvider, provideContentResolverProvider, surreptitiousIntentShareDetectorProvider, thumbnailGeneratorProvider, attachmentHelperProvider));
    this.attachmentEntityConverterProvider = AttachmentEntityConverter_Factory.create(attachmentHelperProvider, thumbnailGeneratorProvider);
    this.provideModulePluginProvider = ComposeInjectionModule_ProvideModulePluginFactory.create(composeInjectionModuleParam);
    // The mail database and plugin providers inside this are unscoped. Only the handler itself is
    // cached, so it asks for those inputs when it is built.
    this.attachmentHandlerProvider = SingleCheck.provider(AttachmentHandler_Factory.create(provideMailDatabaseProvider, localAttachmentHandlerProvider, attachmentHelperProvider, attachmentEntityConverterProvider, thumbnailGeneratorProvider, provideModulePluginProvider));
    this.draftEntityConverterProvider = SingleCheck.provider(DraftEntityConverter_Factory.create());
    this.provideDraftRepoProvider = ComposeInjectionModule_ProvideDraftRepoFactory.create(composeInjectionModuleParam);
    this.provideAddressParserProvider = ComposeInjectionModule_ProvideAddressParserFactory.create(composeInjectionModuleParam);
    this.mailBodyPersisterProvider = MailBodyPersister_Factory.create(provideContextProvider, TimeProvider_Factory.create());
    // TimeProvider, FileWrapper and UriParser come from factories with no inputs. Each converter
    // these factories build gets new instances of them.
    this.draftRepresentationConverterProvider = DraftRepresentationConverter_Factory.create(provideAddressParserProvider, TimeProvider_Factory.create(), mailBodyPersisterProvider, attachmentHelperProvider, FileWrapper_Factory.create(), UriParser_Factory.create());
    // The draft handler depends on the attachment handler, so DraftHandler and
    // ComposeViewModelFactory share the same cached AttachmentHandler.
    this.draftHandlerProvider = SingleCheck.provider(DraftHandler_Factory.create(attachmentHandlerProvider, draftEntityConverterProvider, provideDraftRepoProvider, draftRepresentationConverterProvider));
    this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideContextProvider));
    this.enqueuerProvider = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideContextProvider, provideTrackerProvider, networkStateTrackingHelperProvider));
    this.mailBodyLoaderProvider = SingleCheck.provider(MailBodyLoader_Factory.create(provideMailDatabaseProvider, provideModulePluginProvider));
    this.identityFilterProvider = SingleCheck.provider(IdentityFilter_Factory.create(provideAddressParserProvider));
    // Wraps the unscoped executor factory in DoubleCheck, so the repo and whatever executor it
    // receives on creation live as long as the component.
    this.composeRepoProvider = DoubleCheck.provider(ComposeRepo_Factory.create(composeNetworkExecutorProvider));
  }

  // Builds a new executor on each call: the communicator comes from the cached provider and the
  // context from the module's method.
  private ComposeNetworkExecutor getComposeNetworkExecutor() {
    return new ComposeNetworkExecutor(provideComposeCommunicatorProvider.get(), ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  private MailBodyPersister getMailBodyPersister() {
    return new MailBodyPersister(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule), new TimeProvider());
  }

  private OutboxRepresentationConverter getOutboxRepresentationConverter() {
    return new OutboxRepresentationConverter(ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule), new TimeProvider());
  }

  // Builds its own MailBodyPersister and OutboxRepresentationConverter, separate from the
  // converter that getMailSender passes alongside it.
  private RestMailEntityCreator getRestMailEntityCreator() {
    return new RestMailEntityCreator(getMailBodyPersister(), new WebUrlPattern(), getOutboxRepresentationConverter());
  }

  // Each call builds a new MailSender with two OutboxRepresentationConverters, one inside the
  // entity creator and one passed directly. Only DraftHandler and Enqueuer come from cached
  // providers. Two calls therefore share those two objects and nothing else built here.
  private MailSender getMailSender() {
    return new MailSender(draftHandlerProvider.get(), getRestMailEntityCreator(), ComposeInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(composeInjectionModule), getOutboxRepresentationConverter(), enqueuerProvider.get());
  }

  private StringProvider getStringProvider() {
    return new StringProvider(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  private DateTimeFormatter getDateTimeFormatter() {
    return new DateTimeFormatter(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  // WebUrlPattern, StringProvider and DateTimeFormatter are new on each call. MailBodyLoader is
  // the cached one, so all quote loaders share it.
  private QuoteMailLoader getQuoteMailLoader() {
    return new QuoteMailLoader(ComposeInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(composeInjectionModule), new WebUrlPattern(), getStringProvider(), getDateTimeFormatter(), mailBodyLoaderProvider.get());
  }

  private ResourceWrapper getResourceWrapper() {
    return new ResourceWrapper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  // Both arguments come straight from module methods, so this loader sees whatever context and
  // crash adapter the module currently returns.
  private ContactLoader getContactLoader() {
    return new ContactLoader(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule), ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory.provideTrackingCrashesAdapter(composeInjectionModule));
  }

  // Builds directly the same kind of converter that draftRepresentationConverterProvider supplies
  // to DraftHandler, with new persister, time, file and URI helpers. Only the attachment helper is
  // shared.
  private DraftRepresentationConverter getDraftRepresentationConverter() {
    return new DraftRepresentationConverter(ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule), new TimeProvider(), getMailBodyPersister(), attachmentHelperProvider.get(), new FileWrapper(), new UriParser());
  }

  // The draft repo comes straight from the module, and the identity filter comes from its cached
  // provider. The converter is new for each loader.
  private DraftLoader getDraftLoader() {
    return new DraftLoader(ComposeInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(composeInjectionModule), getDraftRepresentationConverter(), identityFilterProvider.get());
  }

  private PGPProviderClientHelper getPGPProviderClientHelper() {
    return new PGPProviderClientHelper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  private KeyManagerHelper getKeyManagerHelper() {
    return new KeyManagerHelper(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  // Part of the component's public interface and also reused by injectComposeActivityCompose.
  // Every call returns a new preferences object bound to the module's context.
  @Override
  public DeleteDraftDialogPreferences deleteDraftDialogPreferences() {
    return new DeleteDraftDialogPreferences(ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
  }

  // Each call returns a new repo with a new network executor, while the identity database stays
  // shared through its SingleCheck provider. The background dispatcher is whatever the module
  // returns on this call.
  @Override
  public IdentityRepo provideIdentityRepo() {
    return new IdentityRepo(provideIdentityDatabaseProvider.get(), getComposeNetworkExecutor(), ComposeInjectionModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(composeInjectionModule));
  }

  // Delegates to the private injector, which does the field assignment.
  @Override
  public void inject(ComposeActivityCompose composeActivityCompose) {
    injectComposeActivityCompose(composeActivityCompose);
  }

  // Delegates to the private injector, which fills every member of the factory.
  @Override
  public void inject(ComposeViewModelFactory composeViewModelFactory) {
    injectComposeViewModelFactory(composeViewModelFactory);
  }

  // Sets each member through its MembersInjector method. AttachmentIntentHelper and
  // ComposeAndroidPermissions come from SingleCheck providers, so this activity and any
  // ComposeViewModelFactory injected by the same component share the same AttachmentIntentHelper.
  private ComposeActivityCompose injectComposeActivityCompose(ComposeActivityCompose instance) {
    ComposeActivityCompose_MembersInjector.injectDomainRepo(instance, ComposeInjectionModule_ProvideDomainsRepoFactory.provideDomainsRepo(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectAddressParser(instance, ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    ComposeActivityCompose_MembersInjector.injectComposeModulePlugin(instance, ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferences());
    ComposeActivityCompose_MembersInjector.injectTracker(instance, ComposeInjectionModule_ProvideTrackerFactory.provideTracker(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectComposePermissions(instance, composeAndroidPermissionsProvider.get());
    ComposeActivityCompose_MembersInjector.injectTrackingCrashesAdapter(instance, ComposeInjectionModule_ProvideTrackingCrashesAdapterFactory.provideTrackingCrashesAdapter(composeInjectionModule));
    ComposeActivityCompose_MembersInjector.injectOutboxSyncModuleAdapter(instance, ComposeInjectionModule_ProvideOutboxSyncModuleAdapterFactory.provideOutboxSyncModuleAdapter(composeInjectionModule));
    return instance;
  }

  // Trace of two factories injected on one thread by one component: both get the same
  // DraftHandler, AttachmentHandler, IdentityFilter, ComposeRepo and communicator. Each gets its
  // own MailSender, QuoteMailLoader, DraftLoader, IdentityRepo, FileWrapper and PGP and key
  // helpers.
  private ComposeViewModelFactory injectComposeViewModelFactory(ComposeViewModelFactory instance) {
    ComposeViewModelFactory_MembersInjector.injectApplicationContext(instance, ComposeInjectionModule_ProvideContextFactory.provideContext(composeInjectionModule));
    // The DraftHandler inside this MailSender is the same cached instance injected as the
    // factory's own draft handler further down.
    ComposeViewModelFactory_MembersInjector.injectMailSender(instance, getMailSender());
    ComposeViewModelFactory_MembersInjector.injectAddressParser(instance, ComposeInjectionModule_ProvideAddressParserFactory.provideAddressParser(composeInjectionModule));
    ComposeViewModelFactory_MembersInjector.injectEmailAddressValidator(instance, new EmailAddressValidator());
    ComposeViewModelFactory_MembersInjector.injectQuoteMailLoader(instance, getQuoteMailLoader());
    ComposeViewModelFactory_MembersInjector.injectMailDatabase(instance, ComposeInjectionModule_ProvideMailDatabaseFactory.provideMailDatabase(composeInjectionModule));
    ComposeViewModelFactory_MembersInjector.injectResourceWrapper(instance, getResourceWrapper());
    ComposeViewModelFactory_MembersInjector.injectContactLoader(instance, getContactLoader());
    ComposeViewModelFactory_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
    ComposeViewModelFactory_MembersInjector.injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    ComposeViewModelFactory_MembersInjector.injectComposeModulePlugin(instance, ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(composeInjectionModule));
    ComposeViewModelFactory_MembersInjector.injectDraftHandler(instance, draftHandlerProvider.get());
    ComposeViewModelFactory_MembersInjector.injectIdentityFilter(instance, identityFilterProvider.get());
    ComposeViewModelFactory_MembersInjector.injectDraftLoader(instance, getDraftLoader());
    ComposeViewModelFactory_MembersInjector.injectComposeRepo(instance, composeRepoProvider.get());
    ComposeViewModelFactory_MembersInjector.injectFileWrapper(instance, new FileWrapper());
    ComposeViewModelFactory_MembersInjector.injectTracker(instance, ComposeInjectionModule_ProvideTrackerFactory.provideTracker(composeInjectionModule));
    ComposeViewModelFactory_MembersInjector.injectPgpProviderClientHelper(instance, getPGPProviderClientHelper());
    ComposeViewModelFactory_MembersInjector.injectKeyManagerHelper(instance, getKeyManagerHelper());
    ComposeViewModelFactory_MembersInjector.injectIapWrapper(instance, new IAPWrapper());
    // Routed through the public provideIdentityRepo, so this repo is new but shares the
    // component's identity database.
    ComposeViewModelFactory_MembersInjector.injectIdentityRepo(instance, provideIdentityRepo());
    ComposeViewModelFactory_MembersInjector.injectValidationTimeOutWrapper(instance, new ValidationTimeOutWrapper());
    ComposeViewModelFactory_MembersInjector.injectComposeCommunicatorProvider(instance, provideComposeCommunicatorProvider.get());
    return instance;
  }

  // Collects the one required module before building. Each build() call creates an independent
  // component with its own cached providers.
  public static final class Builder {
    private ComposeInjectionModule composeInjectionModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module. Calling this again
     * replaces the module set earlier.
     */
    public Builder composeInjectionModule(ComposeInjectionModule composeInjectionModule) {
      this.composeInjectionModule = Preconditions.checkNotNull(composeInjectionModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if the module was never set, so a
     * component is never built without one.
     */
    public ComposeInjectionComponent build() {
      Preconditions.checkBuilderRequirement(composeInjectionModule, ComposeInjectionModule.class);
      return new DaggerComposeInjectionComponent(composeInjectionModule);
    }
  }
}
