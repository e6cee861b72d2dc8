/*
 * Creates MailTimeFormatter objects for Dagger, passing each one a Context obtained from a
 * provider.
 */
package com.meltarix.portal.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailTimeFormatter_Factory implements Factory<MailTimeFormatter> {
  private final Provider<Context> contextProvider;

  public MailTimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MailTimeFormatter get() {
    // A new formatter is built on every call, with the Context looked up again each time.
    return newInstance(contextProvider.get());
  }

  public static MailTimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new MailTimeFormatter_Factory(contextProvider);
  }

  public static MailTimeFormatter newInstance(Context context) {
    return new MailTimeFormatter(context);
  }
}
