package com.meltarix.portal.android.mail.outboxsync.helper;

import dagger.internal.Factory;

/**
 * Builds a new Rfc822TokenizerWrapper on every get().
 */
public final class Rfc822TokenizerWrapper_Factory implements Factory<Rfc822TokenizerWrapper> {
  @Override
  public Rfc822TokenizerWrapper get() {
    return newInstance();
  }

  public static Rfc822TokenizerWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Rfc822TokenizerWrapper newInstance() {
    return new Rfc822TokenizerWrapper();
  }

  private static final class InstanceHolder {
    private static final Rfc822TokenizerWrapper_Factory INSTANCE = new Rfc822TokenizerWrapper_Factory();
  }
}
