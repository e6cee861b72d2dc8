/*
 * Supplies EmailAddressValidator through Dagger; since it needs no dependencies, one shared
 * factory serves all callers, while get() still constructs a new validator every time.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.Factory;

public final class EmailAddressValidator_Factory implements Factory<EmailAddressValidator> {
  private static final EmailAddressValidator_Factory INSTANCE = new EmailAddressValidator_Factory();

  @Override
  public EmailAddressValidator get() {
    return newInstance();
  }

  public static EmailAddressValidator_Factory create() {
    return INSTANCE;
  }

  public static EmailAddressValidator newInstance() {
    return new EmailAddressValidator();
  }
}
