/*
 * Dagger factory that builds a ConfirmDeletePreferences from a Context supplied by a provider.
 * get() asks the provider each time and returns a new instance, and newInstance does the same with
 * a context passed in directly.
 */
package com.meltarix.portal.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmDeletePreferences_Factory implements Factory<ConfirmDeletePreferences> {
  private final Provider<Context> contextProvider;

  public ConfirmDeletePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmDeletePreferences get() {
    // Nothing is cached here; every get() call constructs a separate object.
    return new ConfirmDeletePreferences(contextProvider.get());
  }

  public static ConfirmDeletePreferences_Factory create(Provider<Context> contextProvider) {
    return new ConfirmDeletePreferences_Factory(contextProvider);
  }

  public static ConfirmDeletePreferences newInstance(Context context) {
    return new ConfirmDeletePreferences(context);
  }
}
