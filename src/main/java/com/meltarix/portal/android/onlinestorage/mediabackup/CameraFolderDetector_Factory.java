/*
 * Factory with no dependencies: create always returns the one shared factory, while each get()
 * builds a new CameraFolderDetector.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.internal.Factory;

public final class CameraFolderDetector_Factory implements Factory<CameraFolderDetector> {
  private static final CameraFolderDetector_Factory INSTANCE = new CameraFolderDetector_Factory();

  @Override
  public CameraFolderDetector get() {
    return newInstance();
  }

  public static CameraFolderDetector_Factory create() {
    return INSTANCE;
  }

  public static CameraFolderDetector newInstance() {
    return new CameraFolderDetector();
  }
}
