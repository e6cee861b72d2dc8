/*
 * Assigns NewsModule's attention-message preferences, tracker and account event handler fields.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes a
 * single field. The setters can be used alone when the values are already at hand.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsModule_MembersInjector implements MembersInjector<NewsModule> {
  /**
   * Providers are kept unresolved; values are fetched only inside injectMembers, once per call.
   */
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountEventHandler> accountEventHandlerProvider;

  public NewsModule_MembersInjector(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AccountEventHandler> accountEventHandlerProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.accountEventHandlerProvider = accountEventHandlerProvider;
  }

  /**
   * Builds a new injector per call over the given providers.
   */
  public static MembersInjector<NewsModule> create(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<AccountEventHandler> accountEventHandlerProvider) {
    return new NewsModule_MembersInjector(attentionMessageSharedPreferencesProvider, trackerProvider, accountEventHandlerProvider);
  }

  @Override
  public void injectMembers(NewsModule instance) {
    // The order is fixed: preferences, then tracker, then the handler. An exception from a later
    // provider leaves the earlier fields already set.
    injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAccountEventHandler(instance, accountEventHandlerProvider.get());
  }

  public static void injectAttentionMessageSharedPreferences(NewsModule instance,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    instance.attentionMessageSharedPreferences = attentionMessageSharedPreferences;
  }

  public static void injectTracker(NewsModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAccountEventHandler(NewsModule instance,
      AccountEventHandler accountEventHandler) {
    instance.accountEventHandler = accountEventHandler;
  }
}
