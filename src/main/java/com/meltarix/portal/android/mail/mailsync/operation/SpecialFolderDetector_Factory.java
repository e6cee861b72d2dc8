/*
 * Dagger factory for SpecialFolderDetector, which needs no dependencies.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import dagger.internal.Factory;

public final class SpecialFolderDetector_Factory implements Factory<SpecialFolderDetector> {
  /**
   * The factory holds no state, so one shared copy suffices; create returns it, yet get() still
   * makes a new detector each call.
   */
  private static final SpecialFolderDetector_Factory INSTANCE = new SpecialFolderDetector_Factory();

  @Override
  public SpecialFolderDetector get() {
    return new SpecialFolderDetector();
  }

  public static SpecialFolderDetector_Factory create() {
    return INSTANCE;
  }

  public static SpecialFolderDetector newInstance() {
    return new SpecialFolderDetector();
  }
}
