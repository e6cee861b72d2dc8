/*
 * Dagger factory for DownloadService.DownloadServiceLauncher, which needs no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.service;

import dagger.internal.Factory;

public final class DownloadService_DownloadServiceLauncher_Factory implements Factory<DownloadService.DownloadServiceLauncher> {
  @Override
  public DownloadService.DownloadServiceLauncher get() {
    return new DownloadService.DownloadServiceLauncher();
  }

  public static DownloadService_DownloadServiceLauncher_Factory create() {
    // create() returns one shared, lazily initialized factory, while get() and newInstance() each
    // build a new launcher.
    return InstanceHolder.INSTANCE;
  }

  public static DownloadService.DownloadServiceLauncher newInstance() {
    return new DownloadService.DownloadServiceLauncher();
  }

  private static final class InstanceHolder {
    static final DownloadService_DownloadServiceLauncher_Factory INSTANCE = new DownloadService_DownloadServiceLauncher_Factory();
  }
}
