/*
 * Creates MailQuotaUpsellPreferences from an Android Context for Dagger. The provider is stored at
 * construction, get resolves it, and newInstance passes the context to the preferences
 * constructor.
 */
package com.meltarix.portal.ui.mailqoutaupsell;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailQuotaUpsellPreferences_Factory implements Factory<MailQuotaUpsellPreferences> {
  private final Provider<Context> contextProvider;

  public MailQuotaUpsellPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailQuotaUpsellPreferences get() {
    // Each call resolves the context anew and builds a new preferences object; no instance is
    // cached here.
    return newInstance(contextProvider.get());
  }

  public static MailQuotaUpsellPreferences_Factory create(Provider<Context> contextProvider) {
    return new MailQuotaUpsellPreferences_Factory(contextProvider);
  }

  public static MailQuotaUpsellPreferences newInstance(Context context) {
    return new MailQuotaUpsellPreferences(context);
  }
}
