/*
 * Builds PermissionPlayOutLogicViewModelFactory objects for Dagger from nine dependencies, among
 * them PermissionPlayOutHelper and FakePermissionPlayout, which the factories above also supply.
 * Each dependency is held as a Provider. get() resolves all nine in constructor order and passes
 * them to newInstance(), which calls the PermissionPlayOutLogicViewModelFactory constructor.
 * Nothing is cached here, so each get() yields a new view-model factory built from fresh provider
 * calls.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.TimeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayOutLogicViewModelFactory_Factory implements Factory<PermissionPlayOutLogicViewModelFactory> {
  /**
   * Every field is a Provider, so no dependency is fetched when this factory is built, only when
   * get() runs.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  /**
   * Provides MailAppMonProxy under the appMonProxy name; newInstance() receives it as appMonProxy.
   */
  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Provider for the FakePermissionPlayout; each get() here asks it again rather than reusing an
   * earlier object.
   */
  private final Provider<FakePermissionPlayout> fakePermissionPlayoutProvider;

  public PermissionPlayOutLogicViewModelFactory_Factory(Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    this.preferencesProvider = preferencesProvider;
    this.permissionPlayOutHelperProvider = permissionPlayOutHelperProvider;
    this.trackerProvider = trackerProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.fakePermissionPlayoutProvider = fakePermissionPlayoutProvider;
  }

  @Override
  public PermissionPlayOutLogicViewModelFactory get() {
    // Nine lookups run left to right on every call, starting with preferences; a throwing provider
    // stops construction before the view-model factory exists. The argument order must match
    // newInstance(); all nine types differ, so a swap is a compile error.
    return newInstance(preferencesProvider.get(), permissionPlayOutHelperProvider.get(), trackerProvider.get(), connectivityManagerWrapperProvider.get(), timeTrackerProvider.get(), appMonProxyProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), fakePermissionPlayoutProvider.get());
  }

  /**
   * Only forwards the providers to the constructor; no provider is called until get().
   */
  public static PermissionPlayOutLogicViewModelFactory_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<TimeTracker> timeTrackerProvider, Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<FakePermissionPlayout> fakePermissionPlayoutProvider) {
    return new PermissionPlayOutLogicViewModelFactory_Factory(preferencesProvider, permissionPlayOutHelperProvider, trackerProvider, connectivityManagerWrapperProvider, timeTrackerProvider, appMonProxyProvider, featureManagerProvider, crashManagerProvider, fakePermissionPlayoutProvider);
  }

  /**
   * Constructs directly from ready values, so a caller can skip the providers entirely; values are
   * passed on without null checks.
   */
  public static PermissionPlayOutLogicViewModelFactory newInstance(Preferences preferences,
      PermissionPlayOutHelper permissionPlayOutHelper, Tracker tracker,
      ConnectivityManagerWrapper connectivityManagerWrapper, TimeTracker timeTracker,
      MailAppMonProxy appMonProxy, FeatureManager featureManager, CrashManager crashManager,
      FakePermissionPlayout fakePermissionPlayout) {
    return new PermissionPlayOutLogicViewModelFactory(preferences, permissionPlayOutHelper, tracker, connectivityManagerWrapper, timeTracker, appMonProxy, featureManager, crashManager, fakePermissionPlayout);
  }
}
