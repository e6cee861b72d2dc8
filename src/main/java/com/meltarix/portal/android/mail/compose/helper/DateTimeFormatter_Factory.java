/*
 * Supplies DateTimeFormatter instances through Dagger by taking a Context from the held provider
 * on each get() and handing it to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.mail.compose.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeFormatter_Factory implements Factory<DateTimeFormatter> {
  private final Provider<Context> contextProvider;

  public DateTimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call makes a separate factory around the given provider.
   */
  public static DateTimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new DateTimeFormatter_Factory(contextProvider);
  }

  public static DateTimeFormatter newInstance(Context context) {
    return new DateTimeFormatter(context);
  }
}
