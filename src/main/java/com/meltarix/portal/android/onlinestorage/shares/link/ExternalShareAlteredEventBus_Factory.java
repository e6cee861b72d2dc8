/*
 * Supplies ExternalShareAlteredEventBus objects through one shared factory: create returns the
 * single static INSTANCE, while get and newInstance each construct a new bus on every call.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import dagger.internal.Factory;

public final class ExternalShareAlteredEventBus_Factory implements Factory<ExternalShareAlteredEventBus> {
  private static final ExternalShareAlteredEventBus_Factory INSTANCE = new ExternalShareAlteredEventBus_Factory();

  public ExternalShareAlteredEventBus get() {
    return new ExternalShareAlteredEventBus();
  }

  public static ExternalShareAlteredEventBus_Factory create() {
    return INSTANCE;
  }

  public static ExternalShareAlteredEventBus newInstance() {
    return new ExternalShareAlteredEventBus();
  }
}
