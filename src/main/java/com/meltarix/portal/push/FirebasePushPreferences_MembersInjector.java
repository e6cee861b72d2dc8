/*
 * Dagger members injector that fills the package-visible context field of FirebasePushPreferences.
 * injectMembers takes one Context from the provider on each call and hands it to injectContext,
 * which a component can also call directly to set just that field.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebasePushPreferences_MembersInjector implements MembersInjector<FirebasePushPreferences> {
  private final Provider<Context> contextProvider;

  public FirebasePushPreferences_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FirebasePushPreferences> create(Provider<Context> contextProvider) {
    return new FirebasePushPreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FirebasePushPreferences instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FirebasePushPreferences instance, Context context) {
    instance.context = context;
  }
}
