/*
 * Builds OnboardingStore objects for Dagger. get pulls an Android Context from the held provider
 * and passes it to newInstance, which calls the OnboardingStore constructor; create is a static
 * way to build this factory.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingStore_Factory implements Factory<OnboardingStore> {
  private final Provider<Context> contextProvider;

  public OnboardingStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingStore get() {
    return newInstance(contextProvider.get());
  }

  public static OnboardingStore_Factory create(Provider<Context> contextProvider) {
    return new OnboardingStore_Factory(contextProvider);
  }

  public static OnboardingStore newInstance(Context context) {
    return new OnboardingStore(context);
  }
}
