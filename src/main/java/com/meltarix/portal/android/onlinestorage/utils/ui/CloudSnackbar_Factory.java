/*
 * Dagger factory that builds a CloudSnackbar from a Context supplied by a Provider, with get
 * delegating to the static newInstance, which calls the constructor directly.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudSnackbar_Factory implements Factory<CloudSnackbar> {
  private final Provider<Context> contextProvider;

  public CloudSnackbar_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudSnackbar get() {
    // The Context is read from the provider on every call, so each get builds a new snackbar
    // helper.
    return newInstance(contextProvider.get());
  }

  public static CloudSnackbar_Factory create(Provider<Context> contextProvider) {
    return new CloudSnackbar_Factory(contextProvider);
  }

  public static CloudSnackbar newInstance(Context context) {
    return new CloudSnackbar(context);
  }
}
