/*
 * Sets the six injected fields of a GeneralPreferenceFragment. injectMembers takes one value from
 * each provider and hands it to a matching static inject method that assigns the field directly.
 * The static methods can also be called one at a time, for example to place a test double into a
 * single field. Because this class writes the fields directly, they cannot be private in the
 * fragment.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general;

import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralPreferenceFragment_MembersInjector implements MembersInjector<GeneralPreferenceFragment> {
  /**
   * Providers are stored and queried only inside injectMembers, so each injection gets whatever
   * the provider returns at that time.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public GeneralPreferenceFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.hostApiProvider = hostApiProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order. It returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<GeneralPreferenceFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<HostApi> hostApiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new GeneralPreferenceFragment_MembersInjector(preferencesProvider, onlineStorageAccountManagerProvider, hostApiProvider, trackerProvider, resourceHelperProvider, dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(GeneralPreferenceFragment instance) {
    // Fields are filled in a fixed order, preferences first and the day-and-night helper last.
    // Each provider is queried exactly once per call; if one throws, the fields before it are
    // already set while later ones stay untouched.
    injectPreferences(instance, preferencesProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  /**
   * Writes the value as given, with no null check, and replaces any value already in the field.
   */
  public static void injectPreferences(GeneralPreferenceFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectOnlineStorageAccountManager(GeneralPreferenceFragment instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectHostApi(GeneralPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  public static void injectTracker(GeneralPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectResourceHelper(GeneralPreferenceFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Can be called on its own to set just this helper without touching the other five fields.
   */
  public static void injectDayAndNightModeHelper(GeneralPreferenceFragment instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
