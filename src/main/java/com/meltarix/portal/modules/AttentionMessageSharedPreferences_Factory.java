/*
 * Supplies AttentionMessageSharedPreferences for Dagger: get builds one from the current value of
 * the Context provider, while newInstance takes a Context directly.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionMessageSharedPreferences_Factory implements Factory<AttentionMessageSharedPreferences> {
  private final Provider<Context> contextProvider;

  public AttentionMessageSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMessageSharedPreferences get() {
    // Each call creates a separate instance, and this factory keeps no cached copy.
    return new AttentionMessageSharedPreferences(contextProvider.get());
  }

  public static AttentionMessageSharedPreferences_Factory create(
      Provider<Context> contextProvider) {
    return new AttentionMessageSharedPreferences_Factory(contextProvider);
  }

  public static AttentionMessageSharedPreferences newInstance(Context context) {
    return new AttentionMessageSharedPreferences(context);
  }
}
