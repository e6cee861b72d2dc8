/*
 * Supplies SendTextIntentHelper objects. get() takes a Context and a CurrentTime from the stored
 * providers and passes them to newInstance, which builds a new helper each time. create wraps the
 * constructor for callers that hold providers.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendTextIntentHelper_Factory implements Factory<SendTextIntentHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public SendTextIntentHelper_Factory(
      Provider<Context> contextProvider, Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public SendTextIntentHelper get() {
    // The Context is requested before the CurrentTime, in constructor order. A null from either
    // provider is passed through unchecked.
    return newInstance(contextProvider.get(), currentTimeProvider.get());
  }

  public static SendTextIntentHelper_Factory create(
      Provider<Context> contextProvider, Provider<CurrentTime> currentTimeProvider) {
    return new SendTextIntentHelper_Factory(contextProvider, currentTimeProvider);
  }

  public static SendTextIntentHelper newInstance(
      Context context, CurrentTime currentTime) {
    return new SendTextIntentHelper(context, currentTime);
  }
}
