/*
 * Builds SecurityPushPreferences objects for Dagger from a Context provider and a
 * SecurityVerificationModuleAdapter provider. get() takes one value from each provider and hands
 * them to newInstance, which calls the constructor directly, so each get() yields a new
 * preferences object. Whether the context or adapter is shared between those objects depends only
 * on how their providers are scoped.
 */
package com.meltarix.portal.android.securityverification.prefs;

import android.content.Context;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPushPreferences_Factory implements Factory<SecurityPushPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider;

  public SecurityPushPreferences_Factory(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
  }

  @Override
  public SecurityPushPreferences get() {
    // Argument order must match the SecurityPushPreferences constructor, with the context first
    // and the adapter second.
    return newInstance(contextProvider.get(), securityVerificationModuleAdapterProvider.get());
  }

  public static SecurityPushPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SecurityVerificationModuleAdapter> securityVerificationModuleAdapterProvider) {
    return new SecurityPushPreferences_Factory(contextProvider, securityVerificationModuleAdapterProvider);
  }

  public static SecurityPushPreferences newInstance(Context context,
      SecurityVerificationModuleAdapter securityVerificationModuleAdapter) {
    return new SecurityPushPreferences(context, securityVerificationModuleAdapter);
  }
}
