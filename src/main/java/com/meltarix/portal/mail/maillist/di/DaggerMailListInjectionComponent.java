/*
 * Supplies the mail list screen's objects through Dagger, starting from one
 * MailListInjectionModule given to the Builder. The constructor runs initialize, which fills the
 * provider fields once. Each inject method then sets one target's fields from those providers,
 * from private get methods or from the module's static provide calls. Objects behind SingleCheck
 * providers are created once per component and shared by every inject call. The get methods and
 * the direct module calls produce a fresh object on every call.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mail.maillist.view.MailListFragment_MembersInjector;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider_Factory;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.MailListTimeProvider;
import com.meltarix.portal.util.MailListTimeProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One provider field per binding that is reused across injections; all of them are assigned in
 * initialize during construction and never reassigned.
 */
@SuppressWarnings("unchecked")//library generated code
public final class DaggerMailListInjectionComponent implements MailListInjectionComponent {
    private Provider<MailListModuleAdapter> provideModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    /**
     * Not wrapped in SingleCheck, so each get calls the module's provideMailDatabase again; its
     * only reader is getMailListRepository, through DoubleCheck.lazy.
     */
    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigProviderInterfaceProvider;

    private Provider<MailListTimeProvider> mailListTimeProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerProvider;

    /**
     * Not wrapped in SingleCheck; its only reader is the cached GoogleInboxAdLoaderHelper, while
     * the ad loaders fetch the database by calling the module's static provide method directly.
     */
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<DraftItemConverter> provideDraftItemConverterProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    /**
     * Kept for the bindings reached through static provide methods (tracker, repositories, custom
     * tabs launcher), which call the module again on each use instead of going through a cached
     * provider.
     */
    private final MailListInjectionModule mailListInjectionModule;

    /**
     * Private so that only Builder.build can construct it, after the module has been checked for
     * null.
     */
    private DaggerMailListInjectionComponent(MailListInjectionModule mailListInjectionModuleParam) {
        this.mailListInjectionModule = mailListInjectionModuleParam;
        initialize(mailListInjectionModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new repository on every call. DoubleCheck.lazy delays opening the database until
     * the repository first reads it, and then that repository keeps the same instance. One view
     * model factory injection builds three repositories: the one at 236, one in
     * getCollectMailListUseCase, and one inside its TrustedImageVisibilityDefiner.
     */
    private MailListRepository getMailListRepository() {
        return new MailListRepository(DoubleCheck.lazy(provideMailDatabaseProvider), provideAppContextProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    private CriteoWrapper getCriteoWrapper() {
        return new CriteoWrapper(provideAppContextProvider.get(), provideCoCosConfigProviderInterfaceProvider.get(), provideFeatureManagerProvider.get());
    }

    /**
     * Each call builds a new CriteoWrapper and asks the module again for the tracker, ad database
     * and media helper.
     */
    private CriteoInboxAdLoader getCriteoInboxAdLoader() {
        return new CriteoInboxAdLoader(provideModuleAdapterProvider.get(), mailListTimeProvider.get(), MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule), MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.provideInboxAdRoomDatabase(mailListInjectionModule), provideCoroutineDispatcherProvider.get(), MailListInjectionModule_ProvideCriteoProductMediaHelperFactory.provideCriteoProductMediaHelper(mailListInjectionModule), getCriteoWrapper());
    }

    private GoogleInboxAdLoader getGoogleInboxAdLoader() {
        return new GoogleInboxAdLoader(googleInboxAdLoaderHelperProvider.get(), provideModuleAdapterProvider.get(), mailListTimeProvider.get(), MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.provideInboxAdRoomDatabase(mailListInjectionModule), MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule), provideCoroutineDispatcherProvider.get(), MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory.provideAdManagerBuilderExtension(mailListInjectionModule), provideFeatureManagerProvider.get());
    }

    /**
     * Every call builds a new Criteo loader and a new Google loader, but both loaders share the
     * cached GoogleInboxAdLoaderHelper, module adapter and dispatcher.
     */
    private ProgrammaticInboxAdLoaderWrapper getProgrammaticInboxAdLoaderWrapper() {
        return new ProgrammaticInboxAdLoaderWrapper(provideModuleAdapterProvider.get(), getCriteoInboxAdLoader(), getGoogleInboxAdLoader(), provideCoroutineDispatcherProvider.get(), provideFeatureManagerProvider.get());
    }

    private NotificationCanceler getNotificationCanceler() {
        return new NotificationCanceler(provideAppContextProvider.get());
    }

    private OneInboxHeaderStateRepository getOneInboxHeaderStateRepository() {
        return new OneInboxHeaderStateRepository(provideAppContextProvider.get());
    }

    private TrustedImageVisibilityDefiner getTrustedImageVisibilityDefiner() {
        return new TrustedImageVisibilityDefiner(provideModuleAdapterProvider.get(), mailListTimeProvider.get(), getMailListRepository());
    }

    /**
     * Mixes cached singletons with fresh objects. The converters, badge helper, adapters and
     * dispatcher are shared, while the repository, trusted-image definer and ad loader wrapper are
     * rebuilt on each call.
     */
    private CollectMailListUseCase getCollectMailListUseCase() {
        return new CollectMailListUseCase(getMailListRepository(), MailListInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(mailListInjectionModule), MailListInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(mailListInjectionModule), MailListInjectionModule_ProvideTrustedDialogRepoFactory.provideTrustedDialogRepo(mailListInjectionModule), provideModuleAdapterProvider.get(), provideFeatureManagerProvider.get(), provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule), getTrustedImageVisibilityDefiner(), getProgrammaticInboxAdLoaderWrapper(), contactBadgeHelperProvider.get());
    }

    private MailTimeFormatter getMailTimeFormatter() {
        return new MailTimeFormatter(provideAppContextProvider.get());
    }

    private AttachmentsPreviewMailListPreferences getAttachmentsPreviewMailListPreferences() {
        return new AttachmentsPreviewMailListPreferences(provideAppContextProvider.get());
    }

    private ConfirmDeletePreferences getConfirmDeletePreferences() {
        return new ConfirmDeletePreferences(provideAppContextProvider.get());
    }

    private OneInboxTextProvider getOneInboxTextProvider() {
        return new OneInboxTextProvider(provideCoCosConfigProviderInterfaceProvider.get(), provideAppContextProvider.get());
    }

    /**
     * Builds its parser from new tokenizer and quoter objects and needs nothing from the module or
     * the context.
     */
    private AddressParser getAddressParser() {
        return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    private AutoUploadPermissionLauncher getAutoUploadPermissionLauncher() {
        return new AutoUploadPermissionLauncher(provideModuleAdapterProvider.get());
    }

    @SuppressWarnings("unchecked")//library generated code
    private void initialize(final MailListInjectionModule mailListInjectionModuleParam) {
        this.provideModuleAdapterProvider = SingleCheck.provider(MailListInjectionModule_ProvideModuleAdapterFactory.create(mailListInjectionModuleParam));

        this.provideAppContextProvider = SingleCheck.provider(MailListInjectionModule_ProvideAppContextFactory.create(mailListInjectionModuleParam));

        this.provideMailDatabaseProvider = MailListInjectionModule_ProvideMailDatabaseFactory.create(mailListInjectionModuleParam);

        this.provideCoroutineDispatcherProvider = SingleCheck.provider(MailListInjectionModule_ProvideCoroutineDispatcherFactory.create(mailListInjectionModuleParam));

        this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());

        this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideAppContextProvider, addressWrapperProvider));

        // The character extractor factory is passed unwrapped, so any reuse of the extractor
        // depends on the helper itself being cached here.
        this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideAppContextProvider));

        this.endlessScrollDeciderProvider = SingleCheck.provider(EndlessScrollDecider_Factory.create());

        this.provideCoCosConfigProviderInterfaceProvider = SingleCheck.provider(MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory.create(mailListInjectionModuleParam));

        this.mailListTimeProvider = SingleCheck.provider(MailListTimeProvider_Factory.create());

        this.provideFeatureManagerProvider = SingleCheck.provider(MailListInjectionModule_ProvideFeatureManagerProviderFactory.create(mailListInjectionModuleParam));

        this.provideInboxAdRoomDatabaseProvider = MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.create(mailListInjectionModuleParam);

        this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideAppContextProvider, provideInboxAdRoomDatabaseProvider, provideModuleAdapterProvider, provideCoroutineDispatcherProvider));

        this.provideDraftItemConverterProvider = SingleCheck.provider(MailListInjectionModule_ProvideDraftItemConverterFactory.create(mailListInjectionModuleParam));

        this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create());

        // Context comes from the cached app context provider, so these preferences and the other
        // context users share one Context per component.
        this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideAppContextProvider));
    }

    @Override
    public void inject(Tracker trackerHelper) {
        // do nothing
    }

    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
        injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
    }

    @Override
    public void inject(MailListFragmentViewModelFactory mailListFragmentViewModelFactory) {
        injectMailListFragmentViewModelFactory(mailListFragmentViewModelFactory);
    }

    @Override
    public void inject(MailListFragment mailListFragment) {
        injectMailListFragment(mailListFragment);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
        injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    /**
     * Each inject overload delegates here, and the returned instance is ignored by the caller.
     */
    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(EmptyFolderConfirmationDialog instance) {
        EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
        return instance;
    }

    /**
     * Each call rebuilds the non-cached parts. A single call creates two separate
     * ProgrammaticInboxAdLoaderWrapper instances, one at 244 and another inside
     * getCollectMailListUseCase at 247.
     */
    private MailListFragmentViewModelFactory injectMailListFragmentViewModelFactory(MailListFragmentViewModelFactory instance) {
        MailListFragmentViewModelFactory_MembersInjector.injectContext(instance, provideAppContextProvider.get());
        MailListFragmentViewModelFactory_MembersInjector.injectMailListRepo(instance, getMailListRepository());
        MailListFragmentViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule));
        MailListFragmentViewModelFactory_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
        MailListFragmentViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
        MailListFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
        MailListFragmentViewModelFactory_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
        MailListFragmentViewModelFactory_MembersInjector.injectTimeProvider(instance, mailListTimeProvider.get());
        // The tracker comes straight from the module, so this target and the fragment each receive
        // whatever object the module returns on that call.
        MailListFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
        MailListFragmentViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, getProgrammaticInboxAdLoaderWrapper());
        MailListFragmentViewModelFactory_MembersInjector.injectNotificationCanceler(instance, getNotificationCanceler());
        MailListFragmentViewModelFactory_MembersInjector.injectOneInboxHeaderStateRepository(instance, getOneInboxHeaderStateRepository());
        MailListFragmentViewModelFactory_MembersInjector.injectCollectMailListUseCase(instance, getCollectMailListUseCase());
        MailListFragmentViewModelFactory_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
        return instance;
    }

    /**
     * When both are injected by the same component, the fragment shares the cached badge helper,
     * adapters, dispatcher and debug preferences with the view model factory. The formatter,
     * preferences, text provider, parser and launcher are new for each fragment.
     */
    private MailListFragment injectMailListFragment(MailListFragment instance) {
        MailListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
        MailListFragment_MembersInjector.injectMailTimeFormatter(instance, getMailTimeFormatter());
        MailListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, getAttachmentsPreviewMailListPreferences());
        MailListFragment_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
        MailListFragment_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
        MailListFragment_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
        MailListFragment_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
        MailListFragment_MembersInjector.injectSwipe2UpsellDebugPreferences(instance, swipe2UpsellDebugPreferencesProvider.get());
        MailListFragment_MembersInjector.injectConfirmDeletePreferences(instance, getConfirmDeletePreferences());
        MailListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideCoroutineDispatcherProvider.get());
        MailListFragment_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
        MailListFragment_MembersInjector.injectCustomTabsLauncher(instance, MailListInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(mailListInjectionModule));
        MailListFragment_MembersInjector.injectAddressParser(instance, getAddressParser());
        MailListFragment_MembersInjector.injectAutoUploadPermissionLauncher(instance, getAutoUploadPermissionLauncher());
        return instance;
    }

    /**
     * Each overlay gets its own OneInboxTextProvider, built over the cached config adapter and
     * context.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
        MailSpotLightOverlay_MembersInjector.injectTracker(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
        MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, getOneInboxTextProvider());
        return instance;
    }

    /**
     * Collects the single required module before a component can be built.
     */
    public static final class Builder {
        private MailListInjectionModule mailListInjectionModule;

        private Builder() {
        }

        public Builder mailListInjectionModule(MailListInjectionModule mailListInjectionModule) {
            // A null module fails here with a NullPointerException. Calling the setter again
            // replaces the earlier module.
            this.mailListInjectionModule = Preconditions.checkNotNull(mailListInjectionModule);
            return this;
        }

        public MailListInjectionComponent build() {
            // Throws IllegalStateException if the module setter was never called.
            Preconditions.checkBuilderRequirement(mailListInjectionModule, MailListInjectionModule.class);
            // Each build returns an independent component with its own set of cached instances.
            return new DaggerMailListInjectionComponent(mailListInjectionModule);
        }
    }
}
