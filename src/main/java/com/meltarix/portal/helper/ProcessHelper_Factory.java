/*
 * Supplies ProcessHelper instances to the Dagger graph from a Context provider and a CrashManager
 * provider. create wraps the providers, and get resolves both on each call and passes them to
 * newInstance, which runs the constructor.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessHelper_Factory implements Factory<ProcessHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public ProcessHelper_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public ProcessHelper get() {
    // This factory holds no instance, and each call builds a new ProcessHelper.
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static ProcessHelper_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new ProcessHelper_Factory(contextProvider, crashManagerProvider);
  }

  public static ProcessHelper newInstance(Context context, CrashManager crashManager) {
    return new ProcessHelper(context, crashManager);
  }
}
