/*
 * Dagger factory for FileUtilsWrapper, which needs no dependencies. create() returns one shared
 * factory, while get() and newInstance() each construct a new FileUtilsWrapper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.Factory;

public final class FileUtilsWrapper_Factory implements Factory<FileUtilsWrapper> {
  private static final FileUtilsWrapper_Factory INSTANCE = new FileUtilsWrapper_Factory();

  @Override
  public FileUtilsWrapper get() {
    return new FileUtilsWrapper();
  }

  public static FileUtilsWrapper_Factory create() {
    return INSTANCE;
  }

  public static FileUtilsWrapper newInstance() {
    return new FileUtilsWrapper();
  }
}
