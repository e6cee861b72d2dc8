/*
 * Creates ConfirmationProcessMetadataResponseProcessor objects, which take no dependencies, so the
 * factory holds no state and create() returns one shared INSTANCE while get() still builds a new
 * processor on every call.
 */
package com.meltarix.portal.android.securityverification.ui;

import dagger.internal.Factory;

public final class ConfirmationProcessMetadataResponseProcessor_Factory implements Factory<ConfirmationProcessMetadataResponseProcessor> {
  private static final ConfirmationProcessMetadataResponseProcessor_Factory INSTANCE = new ConfirmationProcessMetadataResponseProcessor_Factory();

  @Override
  public ConfirmationProcessMetadataResponseProcessor get() {
    return newInstance();
  }

  public static ConfirmationProcessMetadataResponseProcessor_Factory create() {
    return INSTANCE;
  }

  public static ConfirmationProcessMetadataResponseProcessor newInstance() {
    return new ConfirmationProcessMetadataResponseProcessor();
  }
}
