/*
 * Supplies Rfc822TokenizerWrapper instances, which need no dependencies. One shared INSTANCE
 * therefore serves every create call, while get still builds a new wrapper each time.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;

import dagger.internal.Factory;

public final class Rfc822TokenizerWrapper_Factory implements Factory<Rfc822TokenizerWrapper> {
  private static final Rfc822TokenizerWrapper_Factory INSTANCE = new Rfc822TokenizerWrapper_Factory();

  @Override
  public Rfc822TokenizerWrapper get() {
    return newInstance();
  }

  public static Rfc822TokenizerWrapper_Factory create() {
    return INSTANCE;
  }

  public static Rfc822TokenizerWrapper newInstance() {
    return new Rfc822TokenizerWrapper();
  }
}
