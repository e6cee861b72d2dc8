/*
 * Produces InAppPurchaseTrackingHelper instances by resolving a Context, Tracker, Preferences and
 * PayMailManager from their providers and passing them to the helper's constructor. All four are
 * fetched eagerly on each get(). The factory holds only the providers, so it keeps no helper
 * between calls.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseTrackingHelper_Factory implements Factory<InAppPurchaseTrackingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  public InAppPurchaseTrackingHelper_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.payMailManagerProvider = payMailManagerProvider;
  }

  @Override
  public InAppPurchaseTrackingHelper get() {
    // The argument order must match newInstance: context, tracker, preferences, payMailManager.
    // The four types differ, so swapping two arguments fails to compile rather than silently
    // misrouting a value.
    return newInstance(contextProvider.get(), trackerProvider.get(), preferencesProvider.get(), payMailManagerProvider.get());
  }

  public static InAppPurchaseTrackingHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider,
      Provider<PayMailManager> payMailManagerProvider) {
    return new InAppPurchaseTrackingHelper_Factory(contextProvider, trackerProvider, preferencesProvider, payMailManagerProvider);
  }

  /**
   * Builds the helper from values that are already resolved; get() uses it, and callers holding
   * their own dependencies can call it directly.
   */
  public static InAppPurchaseTrackingHelper newInstance(Context context, Tracker tracker,
      Preferences preferences, PayMailManager payMailManager) {
    return new InAppPurchaseTrackingHelper(context, tracker, preferences, payMailManager);
  }
}
