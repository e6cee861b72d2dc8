/*
 * Hands Dagger FileWrapper objects from a no-argument constructor; create() always returns the
 * same stateless factory.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.Factory;

public final class FileWrapper_Factory implements Factory<FileWrapper> {
  private static final FileWrapper_Factory INSTANCE = new FileWrapper_Factory();

  @Override
  public FileWrapper get() {
    return newInstance();
  }

  public static FileWrapper_Factory create() {
    return INSTANCE;
  }

  public static FileWrapper newInstance() {
    // Every call yields a distinct FileWrapper.
    return new FileWrapper();
  }
}
