package com.meltarix.portal.android.mail.draftsync.file;

import dagger.internal.Factory;

/**
 * Builds a new FileWrapper on every get().
 */
public final class FileWrapper_Factory implements Factory<FileWrapper> {
  @Override
  public FileWrapper get() {
    return newInstance();
  }

  public static FileWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileWrapper newInstance() {
    return new FileWrapper();
  }

  private static final class InstanceHolder {
    private static final FileWrapper_Factory INSTANCE = new FileWrapper_Factory();
  }
}
