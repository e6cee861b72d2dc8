/*
 * Dagger members injector for DebugSettingsFragment. It stores three providers and, in
 * injectMembers, takes one value from each and writes it straight into the fragment's matching
 * field through a static setter. The fragment triggers this itself from onCreate via the
 * application component.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  private final Provider<OneInboxPreferences> oneInboxPreferencesProvider;

  private final Provider<FeedbackBuilder> mailFeedbackBuilderProvider;

  private final Provider<AppSettingsModule> appSettingsModuleProvider;

  /**
   * Stores the providers and calls none of them. Each has a distinct type, so passing arguments in
   * the wrong order does not compile.
   */
  public DebugSettingsFragment_MembersInjector(
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<FeedbackBuilder> mailFeedbackBuilderProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    this.oneInboxPreferencesProvider = oneInboxPreferencesProvider;
    this.mailFeedbackBuilderProvider = mailFeedbackBuilderProvider;
    this.appSettingsModuleProvider = appSettingsModuleProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(
      Provider<OneInboxPreferences> oneInboxPreferencesProvider,
      Provider<FeedbackBuilder> mailFeedbackBuilderProvider,
      Provider<AppSettingsModule> appSettingsModuleProvider) {
    return new DebugSettingsFragment_MembersInjector(oneInboxPreferencesProvider, mailFeedbackBuilderProvider, appSettingsModuleProvider);
  }

  /**
   * Resolves each provider at call time, in the order listed. A failing binding throws and leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    injectOneInboxPreferences(instance, oneInboxPreferencesProvider.get());
    injectMailFeedbackBuilder(instance, mailFeedbackBuilderProvider.get());
    injectAppSettingsModule(instance, appSettingsModuleProvider.get());
  }

  /**
   * The static setters write the fields directly, which needs them visible from this package. The
   * fragment declares them protected in the same package.
   */
  public static void injectOneInboxPreferences(DebugSettingsFragment instance,
      OneInboxPreferences oneInboxPreferences) {
    instance.oneInboxPreferences = oneInboxPreferences;
  }

  public static void injectMailFeedbackBuilder(DebugSettingsFragment instance,
      FeedbackBuilder mailFeedbackBuilder) {
    instance.mailFeedbackBuilder = mailFeedbackBuilder;
  }

  public static void injectAppSettingsModule(DebugSettingsFragment instance,
      AppSettingsModule appSettingsModule) {
    instance.appSettingsModule = appSettingsModule;
  }
}
