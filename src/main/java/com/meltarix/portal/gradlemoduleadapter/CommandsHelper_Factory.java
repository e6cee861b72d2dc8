/*
 * Supplies CommandsHelper objects, which take no dependencies, through one shared factory object
 * that holds no state.
 */
package com.meltarix.portal.gradlemoduleadapter;

import dagger.internal.Factory;

public final class CommandsHelper_Factory implements Factory<CommandsHelper> {
  private static final CommandsHelper_Factory INSTANCE = new CommandsHelper_Factory();

  @Override
  public CommandsHelper get() {
    return newInstance();
  }

  public static CommandsHelper_Factory create() {
    // Hands back the single shared factory, since with no providers there is nothing to tell two
    // instances apart.
    return INSTANCE;
  }

  public static CommandsHelper newInstance() {
    return new CommandsHelper();
  }
}
