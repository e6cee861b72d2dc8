/*
 * Creates CrashTrackingConfigBlock instances for Dagger from providers of the context, the
 * application and the opt-out preferences. Every get() resolves all three and builds a new block,
 * so each block opens and caches its own preferences handle.
 */
package com.meltarix.portal.trackingcrashes;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashTrackingConfigBlock_Factory implements Factory<CrashTrackingConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider;

  public CrashTrackingConfigBlock_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.optInPreferencesProvider = optInPreferencesProvider;
  }

  @Override
  public CrashTrackingConfigBlock get() {
    // The third provider supplies the opt-out storage whose flag decides whether the block
    // registers a newly selected crash manager.
    return newInstance(contextProvider.get(), mailApplicationProvider.get(), optInPreferencesProvider.get());
  }

  public static CrashTrackingConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingOptOutPreferences> optInPreferencesProvider) {
    return new CrashTrackingConfigBlock_Factory(contextProvider, mailApplicationProvider, optInPreferencesProvider);
  }

  /**
   * Builds a block directly from resolved values; get() routes through here.
   */
  public static CrashTrackingConfigBlock newInstance(Context context,
      MailApplication mailApplication, CrashTrackingOptOutPreferences optInPreferences) {
    return new CrashTrackingConfigBlock(context, mailApplication, optInPreferences);
  }
}
