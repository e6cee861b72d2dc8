/*
 * Dagger factory for OtherModule, whose two dependencies are a context and a crash manager. get
 * reads both providers on each call and builds a new module. create offers the provider-based way
 * to get a module, and newInstance builds one directly from values already at hand.
 */
package com.meltarix.portal.debug;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_Factory implements Factory<OtherModule> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public OtherModule_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OtherModule get() {
    // The arguments go in constructor order, with the context first.
    return new OtherModule(contextProvider.get(), crashManagerProvider.get());
  }

  public static OtherModule_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new OtherModule_Factory(contextProvider, crashManagerProvider);
  }

  public static OtherModule newInstance(Context context, CrashManager crashManager) {
    return new OtherModule(context, crashManager);
  }
}
