/*
 * Supplies UploadServiceExecutor objects for Dagger. Because the executor takes no dependencies,
 * create always returns the one shared factory, while get and newInstance build a new executor on
 * each call.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

public final class UploadServiceExecutor_Factory implements Factory<UploadServiceExecutor> {
  private static final UploadServiceExecutor_Factory INSTANCE = new UploadServiceExecutor_Factory();

  @Override
  public UploadServiceExecutor get() {
    return newInstance();
  }

  public static UploadServiceExecutor_Factory create() {
    return INSTANCE;
  }

  public static UploadServiceExecutor newInstance() {
    return new UploadServiceExecutor();
  }
}
