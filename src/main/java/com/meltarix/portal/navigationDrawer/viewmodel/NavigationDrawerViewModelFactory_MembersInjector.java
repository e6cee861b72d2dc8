package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the injected members of NavigationDrawerViewModelFactory; the static setters let the application component inject
 * them without building this injector.
 */
public final class NavigationDrawerViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<DrawerAccountListRepo> drawerAccountListRepoProvider;

  private final Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<CommandsProvider> commandsProviderProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  public NavigationDrawerViewModelFactory_MembersInjector(Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider, Provider<InAppUpdateHelper> inAppUpdateHelperProvider, Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<FeatureManager> featureManagerProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<DrawerAccountListRepo> drawerAccountListRepoProvider, Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PersistentCommandEnqueuer> commandEnqueuerProvider, Provider<CommandsProvider> commandsProviderProvider, Provider<SpinnerStateManager> spinnerStateManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
    this.contextProvider = contextProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.drawerAccountListRepoProvider = drawerAccountListRepoProvider;
    this.navigationDrawerRepoProvider = navigationDrawerRepoProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.commandsProviderProvider = commandsProviderProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
  }

  public static MembersInjector<NavigationDrawerViewModelFactory> create(Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider, Provider<InAppUpdateHelper> inAppUpdateHelperProvider, Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<FeatureManager> featureManagerProvider, Provider<FolderRepository> folderRepositoryProvider, Provider<DrawerAccountListRepo> drawerAccountListRepoProvider, Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider, Provider<PinLockManager> pinLockManagerProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, Provider<PersistentCommandEnqueuer> commandEnqueuerProvider, Provider<CommandsProvider> commandsProviderProvider, Provider<SpinnerStateManager> spinnerStateManagerProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<FolderHelperWrapper> folderHelperWrapperProvider, Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
    return new NavigationDrawerViewModelFactory_MembersInjector(contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProviderProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider, accountPickerStateManagerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerViewModelFactory instance) {
    injectContext(instance, contextProvider.get());
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    injectCommandsProvider(instance, commandsProviderProvider.get());
    injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
  }

  public static void injectContext(NavigationDrawerViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectPayMailManager(NavigationDrawerViewModelFactory instance, PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(NavigationDrawerViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectInAppUpdateHelper(NavigationDrawerViewModelFactory instance, InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  public static void injectTrackerHelper(NavigationDrawerViewModelFactory instance, MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectIapWrapper(NavigationDrawerViewModelFactory instance, IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  public static void injectBackgroundDispatcher(NavigationDrawerViewModelFactory instance, CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  public static void injectFeatureManager(NavigationDrawerViewModelFactory instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFolderRepository(NavigationDrawerViewModelFactory instance, FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectDrawerAccountListRepo(NavigationDrawerViewModelFactory instance, DrawerAccountListRepo drawerAccountListRepo) {
    instance.drawerAccountListRepo = drawerAccountListRepo;
  }

  public static void injectNavigationDrawerRepo(NavigationDrawerViewModelFactory instance, DefaultNavigationDrawerRepo navigationDrawerRepo) {
    instance.navigationDrawerRepo = navigationDrawerRepo;
  }

  public static void injectPinLockManager(NavigationDrawerViewModelFactory instance, PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  public static void injectSmartInboxPermissionStore(NavigationDrawerViewModelFactory instance, SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectCommandEnqueuer(NavigationDrawerViewModelFactory instance, PersistentCommandEnqueuer commandEnqueuer) {
    instance.commandEnqueuer = commandEnqueuer;
  }

  public static void injectCommandsProvider(NavigationDrawerViewModelFactory instance, CommandsProvider commandsProvider) {
    instance.commandsProvider = commandsProvider;
  }

  public static void injectSpinnerStateManager(NavigationDrawerViewModelFactory instance, SpinnerStateManager spinnerStateManager) {
    instance.spinnerStateManager = spinnerStateManager;
  }

  public static void injectNavigationDrawerManager(NavigationDrawerViewModelFactory instance, NavigationDrawerManager navigationDrawerManager) {
    instance.navigationDrawerManager = navigationDrawerManager;
  }

  public static void injectFolderHelperWrapper(NavigationDrawerViewModelFactory instance, FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  public static void injectAccountPickerStateManager(NavigationDrawerViewModelFactory instance, AccountPickerStateManager accountPickerStateManager) {
    instance.accountPickerStateManager = accountPickerStateManager;
  }
}
