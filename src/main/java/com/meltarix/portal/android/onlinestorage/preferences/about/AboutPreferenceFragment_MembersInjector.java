/*
 * Fills the hostApi, developmentConfig and tracker fields of an AboutPreferenceFragment from three
 * providers. injectMembers calls get() once on each provider per call, in that order, and passes
 * each result to a static setter. The constructor and create give the same injector, and the
 * static setters can assign one field directly.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  public AboutPreferenceFragment_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider) {
    this.hostApiProvider = hostApiProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider) {
    return new AboutPreferenceFragment_MembersInjector(hostApiProvider, developmentConfigProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    // If a get() throws, the fields assigned before it keep their values and the later ones stay
    // unset.
    injectHostApi(instance, hostApiProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Plain assignment without a null check; the other two setters work the same way.
   */
  public static void injectHostApi(AboutPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectDevelopmentConfig(AboutPreferenceFragment instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
