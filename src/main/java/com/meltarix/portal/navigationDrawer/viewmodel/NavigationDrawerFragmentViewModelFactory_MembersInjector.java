/*
 * Fills the eight dependency fields of an already constructed
 * NavigationDrawerFragmentViewModelFactory from javax.inject providers. The constructor, or
 * create, stores one Provider per dependency. injectMembers then takes a value from each provider
 * and passes it to the matching static inject method, which writes it straight into the target's
 * field. Because those writes reach the fields directly, the target's fields must stay visible to
 * this package. Each static method can also be called on its own to set a single field.
 */
package com.meltarix.portal.navigationDrawer.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.manager.PayMailManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationDrawerFragmentViewModelFactory_MembersInjector implements MembersInjector<NavigationDrawerFragmentViewModelFactory> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for its dependencies
   * again; whether that yields the same object each time depends on how the provider is bound.
   */
  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

  /**
   * Supplies a MailModuleTracker even though the field, parameter and inject method all use the
   * trackerHelper name; the target field written is trackerHelper.
   */
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<IapWrapper> iapWrapperProvider;

  /**
   * Whatever CoroutineDispatcher this provider is bound to is what the target ends up holding as
   * backgroundDispatcher.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public NavigationDrawerFragmentViewModelFactory_MembersInjector(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.inAppUpdateHelperProvider = inAppUpdateHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.iapWrapperProvider = iapWrapperProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  /**
   * Takes the same parameters as the constructor in the same order. All eight provider types
   * differ and Provider is invariant in its type argument, so passing a provider in the wrong
   * position fails to compile instead of silently crossing fields.
   */
  public static MembersInjector<NavigationDrawerFragmentViewModelFactory> create(
      Provider<PayMailManager> payMailManagerProvider, Provider<Preferences> preferencesProvider,
      Provider<InAppUpdateHelper> inAppUpdateHelperProvider,
      Provider<MailModuleTracker> trackerHelperProvider, Provider<IapWrapper> iapWrapperProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new NavigationDrawerFragmentViewModelFactory_MembersInjector(payMailManagerProvider, preferencesProvider, inAppUpdateHelperProvider, trackerHelperProvider, iapWrapperProvider, backgroundDispatcherProvider, featureManagerProvider, folderHelperWrapperProvider);
  }

  /**
   * Calls get() on the eight providers in declaration order, one assignment each. If a provider
   * throws, the fields after it keep their previous values, so the instance can be left partly
   * filled.
   */
  @Override
  public void injectMembers(NavigationDrawerFragmentViewModelFactory instance) {
    injectPayMailManager(instance, payMailManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectInAppUpdateHelper(instance, inAppUpdateHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectIapWrapper(instance, iapWrapperProvider.get());
    injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
  }

  /**
   * Writes the value exactly as given with no null check, so a null from the provider ends up in
   * the field; every inject method below follows the same pattern.
   */
  public static void injectPayMailManager(NavigationDrawerFragmentViewModelFactory instance,
      PayMailManager payMailManager) {
    instance.payMailManager = payMailManager;
  }

  public static void injectPreferences(NavigationDrawerFragmentViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectInAppUpdateHelper(NavigationDrawerFragmentViewModelFactory instance,
      InAppUpdateHelper inAppUpdateHelper) {
    instance.inAppUpdateHelper = inAppUpdateHelper;
  }

  public static void injectTrackerHelper(NavigationDrawerFragmentViewModelFactory instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectIapWrapper(NavigationDrawerFragmentViewModelFactory instance,
      IapWrapper iapWrapper) {
    instance.iapWrapper = iapWrapper;
  }

  public static void injectBackgroundDispatcher(NavigationDrawerFragmentViewModelFactory instance,
      CoroutineDispatcher backgroundDispatcher) {
    instance.backgroundDispatcher = backgroundDispatcher;
  }

  public static void injectFeatureManager(NavigationDrawerFragmentViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * Being last in injectMembers, this write happens only after the seven earlier fields were set
   * in the same call.
   */
  public static void injectFolderHelperWrapper(NavigationDrawerFragmentViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }
}
