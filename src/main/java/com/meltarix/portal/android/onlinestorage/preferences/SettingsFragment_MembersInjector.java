/*
 * Fills six dependency fields of a SettingsFragment, each taken from its own Provider. The
 * providers are captured once, through the constructor or the equivalent static create factory,
 * and are only read when injectMembers runs. That method calls get() on each provider exactly once
 * and hands each result to a matching static setter, in a fixed order. The static setters can also
 * be called on their own to assign a single field without going through a provider, and the
 * injector keeps no state besides the six providers.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * All six provider fields are final and set only in the constructor, so one injector always
   * supplies the same sources to every fragment it injects.
   */
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HostApi> hostApiProvider;

  public SettingsFragment_MembersInjector(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  /**
   * Same result as calling the constructor directly: a new injector holding the six providers in
   * the same order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    return new SettingsFragment_MembersInjector(accountManagerProvider, autobackupConfigProvider, autoUploadManagerProvider, developmentConfigProvider, trackerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get() runs at injection time, not when the injector is built; if one throws, the fields
    // assigned before it keep their values and the later ones stay unset.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutobackupConfig(instance, autobackupConfigProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null leaves the fragment's field null; the
   * same holds for the other five setters.
   */
  public static void injectAccountManager(SettingsFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAutobackupConfig(SettingsFragment instance,
      AutobackupConfig autobackupConfig) {
    instance.autobackupConfig = autobackupConfig;
  }

  public static void injectAutoUploadManager(SettingsFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectDevelopmentConfig(SettingsFragment instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  public static void injectTracker(SettingsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectHostApi(SettingsFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }
}
