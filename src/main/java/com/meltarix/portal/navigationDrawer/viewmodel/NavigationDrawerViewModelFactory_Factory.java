/*
 * Builds a new NavigationDrawerViewModelFactory on every get() call. It constructs the object from
 * a SavedStateRegistryOwner and a Bundle of default arguments, then hands nineteen further
 * dependencies to the static inject methods of NavigationDrawerViewModelFactory_MembersInjector.
 * The twenty-one providers are captured once, in the constructor or create, and read again on each
 * get(), so the owner, the arguments and every dependency are fetched afresh per instance.
 * Construction always comes first and injection second, so the target's constructor runs before
 * any injected value is handed over. newInstance performs only the construction step.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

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

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unlike a members injector, this class creates the instance itself. The owner and default
 * arguments are its only constructor inputs; everything else goes through inject methods
 * afterwards.
 */
public final class NavigationDrawerViewModelFactory_Factory implements Factory<NavigationDrawerViewModelFactory> {
  /**
   * This provider and defaultArgsProvider are the only two whose values reach the constructor; the
   * remaining nineteen are used after construction.
   */
  private final Provider<SavedStateRegistryOwner> ownerProvider;

  private final Provider<Bundle> defaultArgsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  /**
   * Supplies a MailModuleTracker, which get() passes to injectTrackerHelper despite the
   * trackerHelper name.
   */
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

  /**
   * Holds a Provider of CommandsProvider, not a CommandsProvider itself. Its name lacks the extra
   * Provider suffix the other fields carry, so commandsProvider.get() returns the CommandsProvider
   * instance.
   */
  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<SpinnerStateManager> spinnerStateManagerProvider;

  private final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<AccountPickerStateManager> accountPickerStateManagerProvider;

  /**
   * Parameter order decides which provider lands in which field. All twenty-one type arguments
   * differ and Provider is invariant, so a provider passed in the wrong position fails to compile.
   */
  public NavigationDrawerViewModelFactory_Factory(Provider<SavedStateRegistryOwner> ownerProvider,
      Provider<Bundle> defaultArgsProvider, Provider<Context> contextProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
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
    this.commandsProvider = commandsProvider;
    this.spinnerStateManagerProvider = spinnerStateManagerProvider;
    this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.accountPickerStateManagerProvider = accountPickerStateManagerProvider;
  }

  /**
   * Each call returns a different object because newInstance runs new every time; callers that
   * need one shared factory have to keep the result themselves.
   */
  @Override
  public NavigationDrawerViewModelFactory get() {
    // The owner and default args are read first and passed to the constructor. None of the
    // nineteen dependencies handed over below exists on the object yet, so the constructor cannot
    // rely on them.
    NavigationDrawerViewModelFactory instance = newInstance(ownerProvider.get(), defaultArgsProvider.get());
    // The inject calls run in a fixed order, starting with the Context. If any provider's get()
    // throws, the exception leaves this method before the return, so the partly set instance is
    // never handed out.
    NavigationDrawerViewModelFactory_MembersInjector.injectContext(instance, contextProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPayMailManager(instance, payMailManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectTrackerHelper(instance, trackerHelperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectIapWrapper(instance, iapWrapperProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFeatureManager(instance, featureManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectDrawerAccountListRepo(instance, drawerAccountListRepoProvider.get());
    // The DefaultNavigationDrawerRepo value goes to injectNavigationDrawerRepo, so the target
    // receives this concrete repo type through a method named without the Default prefix.
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerRepo(instance, navigationDrawerRepoProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandEnqueuer(instance, commandEnqueuerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectCommandsProvider(instance, commandsProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectSpinnerStateManager(instance, spinnerStateManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
    NavigationDrawerViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    // This is the last dependency handed over. Only after it does get() return, so a caller always
    // receives an instance that has been given all nineteen values.
    NavigationDrawerViewModelFactory_MembersInjector.injectAccountPickerStateManager(instance, accountPickerStateManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same twenty-one providers in the same order;
   * it adds no checks and only wraps them in a new factory.
   */
  public static NavigationDrawerViewModelFactory_Factory create(
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider,
      Provider<Context> contextProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<DrawerAccountListRepo> drawerAccountListRepoProvider,
      Provider<DefaultNavigationDrawerRepo> navigationDrawerRepoProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<CommandsProvider> commandsProvider,
      Provider<SpinnerStateManager> spinnerStateManagerProvider,
      Provider<NavigationDrawerManager> navigationDrawerManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<AccountPickerStateManager> accountPickerStateManagerProvider) {
    return new NavigationDrawerViewModelFactory_Factory(ownerProvider, defaultArgsProvider, contextProvider, payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderRepositoryProvider, drawerAccountListRepoProvider, navigationDrawerRepoProvider, pinLockManagerProvider, smartInboxPermissionStoreProvider, commandEnqueuerProvider, commandsProvider, spinnerStateManagerProvider, navigationDrawerManagerProvider, folderHelperWrapperProvider, accountPickerStateManagerProvider);
  }

  /**
   * Creates only the bare object from owner and defaultArgs, without any of the nineteen inject
   * calls that get() makes afterwards. An instance obtained from this method alone has none of
   * those dependencies handed to it.
   */
  public static NavigationDrawerViewModelFactory newInstance(SavedStateRegistryOwner owner,
      Bundle defaultArgs) {
    return new NavigationDrawerViewModelFactory(owner, defaultArgs);
  }
}
