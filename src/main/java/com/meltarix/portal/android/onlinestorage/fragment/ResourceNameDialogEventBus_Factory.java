/*
 * Supplies ResourceNameDialogEventBus instances from a single shared factory with no dependencies.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.internal.Factory;

public final class ResourceNameDialogEventBus_Factory implements Factory<ResourceNameDialogEventBus> {
  /**
   * The factory itself is a singleton. Each get still builds a new bus, so sharing depends on how
   * the factory is scoped.
   */
  private static final ResourceNameDialogEventBus_Factory INSTANCE = new ResourceNameDialogEventBus_Factory();

  @Override
  public ResourceNameDialogEventBus get() {
    return newInstance();
  }

  public static ResourceNameDialogEventBus_Factory create() {
    return INSTANCE;
  }

  public static ResourceNameDialogEventBus newInstance() {
    return new ResourceNameDialogEventBus();
  }
}
