/*
 * Dagger factory for TANUrlParser, which needs no dependencies. create always hands out the one
 * shared factory, while get builds a new parser on every call.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.Factory;

public final class TANUrlParser_Factory implements Factory<TANUrlParser> {
  private static final TANUrlParser_Factory INSTANCE = new TANUrlParser_Factory();

  @Override
  public TANUrlParser get() {
    return newInstance();
  }

  public static TANUrlParser_Factory create() {
    return INSTANCE;
  }

  public static TANUrlParser newInstance() {
    return new TANUrlParser();
  }
}
