/*
 * Supplies SpecialFolderDetector instances to Dagger. create returns one shared factory, while get
 * and newInstance each build a new detector through its package-private constructor.
 */
package com.meltarix.portal.commands.mail.rest;

import dagger.internal.Factory;

public final class SpecialFolderDetector_Factory implements Factory<SpecialFolderDetector> {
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
