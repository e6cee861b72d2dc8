package com.meltarix.portal.mail.maillist.view.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Swipe2UpsellDebugPreferences_Factory implements Factory<Swipe2UpsellDebugPreferences> {
  private final Provider<Context> contextProvider;

  public Swipe2UpsellDebugPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Swipe2UpsellDebugPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static Swipe2UpsellDebugPreferences_Factory create(Provider<Context> contextProvider) {
    return new Swipe2UpsellDebugPreferences_Factory(contextProvider);
  }

  public static Swipe2UpsellDebugPreferences newInstance(Context context) {
    return new Swipe2UpsellDebugPreferences(context);
  }
}
