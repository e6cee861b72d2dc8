/*
 * Builds FolderManagerOpener objects from a Context and a CrashManager. One provider is kept per
 * dependency, and get() resolves both at call time, Context first, then passes them to
 * newInstance. Callers that already hold the two objects can call newInstance directly.
 */
package com.meltarix.portal.ui.maildetails;

import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderManagerOpener_Factory implements Factory<FolderManagerOpener> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public FolderManagerOpener_Factory(
      Provider<Context> contextProvider, Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public FolderManagerOpener get() {
    // The argument order must match the FolderManagerOpener constructor: context first, then crash
    // manager.
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static FolderManagerOpener_Factory create(
      Provider<Context> contextProvider, Provider<CrashManager> crashManagerProvider) {
    return new FolderManagerOpener_Factory(contextProvider, crashManagerProvider);
  }

  public static FolderManagerOpener newInstance(Context context, CrashManager crashManager) {
    return new FolderManagerOpener(context, crashManager);
  }
}
