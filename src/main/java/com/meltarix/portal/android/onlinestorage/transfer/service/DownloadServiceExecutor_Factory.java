/*
 * Dagger factory for DownloadServiceExecutor, which takes no dependencies; every get call builds a
 * new executor.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class DownloadServiceExecutor_Factory implements Factory<DownloadServiceExecutor> {
  @Override
  public DownloadServiceExecutor get() {
    return newInstance();
  }

  public static DownloadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadServiceExecutor newInstance() {
    return new DownloadServiceExecutor();
  }

  // The holder class is loaded on first access from create, so a single factory instance is made
  // lazily and then shared.
  private static final class InstanceHolder {
    static final DownloadServiceExecutor_Factory INSTANCE = new DownloadServiceExecutor_Factory();
  }
}
