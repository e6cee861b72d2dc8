/*
 * Builds LocalPclValidator objects for Dagger, each wrapping a PclIapActionExecutor obtained from
 * the held provider. get resolves the executor, and newInstance passes it to the LocalPclValidator
 * constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPclValidator_Factory implements Factory<LocalPclValidator> {
  private final Provider<PclIapActionExecutor> pclIapActionExecutorProvider;

  public LocalPclValidator_Factory(Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    this.pclIapActionExecutorProvider = pclIapActionExecutorProvider;
  }

  @Override
  public LocalPclValidator get() {
    // Nothing is cached here, so two get calls give two validators, which may share one executor
    // if its provider returns the same object.
    return newInstance(pclIapActionExecutorProvider.get());
  }

  public static LocalPclValidator_Factory create(
      Provider<PclIapActionExecutor> pclIapActionExecutorProvider) {
    return new LocalPclValidator_Factory(pclIapActionExecutorProvider);
  }

  public static LocalPclValidator newInstance(PclIapActionExecutor pclIapActionExecutor) {
    return new LocalPclValidator(pclIapActionExecutor);
  }
}
