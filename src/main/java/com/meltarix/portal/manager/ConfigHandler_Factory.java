/*
 * Supplies ConfigHandler objects to Dagger. There are no dependencies, so create() returns the one
 * shared INSTANCE, while get() and newInstance() each construct a new handler.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

public final class ConfigHandler_Factory implements Factory<ConfigHandler> {
  private static final ConfigHandler_Factory INSTANCE = new ConfigHandler_Factory();

  @Override
  public ConfigHandler get() {
    return new ConfigHandler();
  }

  public static ConfigHandler_Factory create() {
    return INSTANCE;
  }

  public static ConfigHandler newInstance() {
    return new ConfigHandler();
  }
}
