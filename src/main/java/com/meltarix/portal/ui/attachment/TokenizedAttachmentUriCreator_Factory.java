/*
 * Implements Dagger's Factory for TokenizedAttachmentUriCreator. It keeps providers for a Context,
 * the MailApplication and Preferences. Each get() call resolves all three providers and builds a
 * new creator through newInstance, so create, get and newInstance must list the dependencies in
 * the constructor's order.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenizedAttachmentUriCreator_Factory implements Factory<TokenizedAttachmentUriCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  public TokenizedAttachmentUriCreator_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenizedAttachmentUriCreator get() {
    // The providers are resolved in the order context, application, preferences on every call. No
    // creator is cached here.
    return newInstance(contextProvider.get(), applicationProvider.get(), preferencesProvider.get());
  }

  public static TokenizedAttachmentUriCreator_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> applicationProvider, Provider<Preferences> preferencesProvider) {
    return new TokenizedAttachmentUriCreator_Factory(contextProvider, applicationProvider, preferencesProvider);
  }

  public static TokenizedAttachmentUriCreator newInstance(Context context,
      MailApplication application, Preferences preferences) {
    // This constructs the creator directly from already resolved values, so it does not depend on
    // Dagger providers at all.
    return new TokenizedAttachmentUriCreator(context, application, preferences);
  }
}
