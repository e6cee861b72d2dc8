/*
 * Supplies MailIntentResolver for Dagger; the stateless factory is one shared INSTANCE, while get
 * and newInstance each create a new resolver.
 */
package com.meltarix.portal.modules;

import dagger.internal.Factory;

public final class MailIntentResolver_Factory implements Factory<MailIntentResolver> {
  private static final MailIntentResolver_Factory INSTANCE = new MailIntentResolver_Factory();

  @Override
  public MailIntentResolver get() {
    return new MailIntentResolver();
  }

  public static MailIntentResolver_Factory create() {
    return INSTANCE;
  }

  public static MailIntentResolver newInstance() {
    return new MailIntentResolver();
  }
}
