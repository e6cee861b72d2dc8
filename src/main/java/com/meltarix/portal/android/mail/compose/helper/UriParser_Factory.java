/*
 * Provides UriParser objects to Dagger; the factory holds no state, so create() returns one static
 * instance, while get() builds a new parser on each call.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.Factory;

public final class UriParser_Factory implements Factory<UriParser> {
  private static final UriParser_Factory INSTANCE = new UriParser_Factory();

  @Override
  public UriParser get() {
    return newInstance();
  }

  public static UriParser_Factory create() {
    return INSTANCE;
  }

  public static UriParser newInstance() {
    return new UriParser();
  }
}
