/*
 * Fills an AppSettingsModule's five injected fields from stored providers, one assignment each.
 * The constructor and create only keep the providers. injectMembers calls get() on each in a fixed
 * order and passes the results to static setters that write the module's package-visible fields,
 * and each setter can also be called alone to set one field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides the providers, so the same injector can fill many modules and asks each
 * provider again for each module.
 */
public final class AppSettingsModule_MembersInjector implements MembersInjector<AppSettingsModule> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperActions> developerActionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * The parameter order here differs from the field declaration order in AppSettingsModule, where
   * currentTime comes second; only the setter names tie each value to its field.
   */
  public AppSettingsModule_MembersInjector(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.developerActionsProvider = developerActionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  public static MembersInjector<AppSettingsModule> create(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AppSettingsModule_MembersInjector(contextProvider, developerActionsProvider, developerPreferencesProvider, appSettingsPreferencesProvider, currentTimeProvider);
  }

  /**
   * A null provider throws NullPointerException here rather than at construction. If any get()
   * throws, the fields after it stay unset, and currentTime is filled last.
   */
  @Override
  public void injectMembers(AppSettingsModule instance) {
    injectContext(instance, contextProvider.get());
    injectDeveloperActions(instance, developerActionsProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectCurrentTime(instance, currentTimeProvider.get());
  }

  public static void injectContext(AppSettingsModule instance, Context context) {
    instance.context = context;
  }

  public static void injectDeveloperActions(AppSettingsModule instance,
      DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }

  public static void injectDeveloperPreferences(AppSettingsModule instance,
      DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }

  public static void injectAppSettingsPreferences(AppSettingsModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  /**
   * Direct assignment with no null check, and a second call replaces the earlier CurrentTime.
   */
  public static void injectCurrentTime(AppSettingsModule instance, CurrentTime currentTime) {
    instance.currentTime = currentTime;
  }
}
