/*
 * Supplies MailComposeStarter objects, which need no dependencies, so one shared factory serves
 * all callers while get() still constructs a new starter each time.
 */
package com.meltarix.portal.ui.maillist;

import dagger.internal.Factory;

public final class MailComposeStarter_Factory implements Factory<MailComposeStarter> {
  private static final MailComposeStarter_Factory INSTANCE = new MailComposeStarter_Factory();

  @Override
  public MailComposeStarter get() {
    return newInstance();
  }

  public static MailComposeStarter_Factory create() {
    return INSTANCE;
  }

  public static MailComposeStarter newInstance() {
    return new MailComposeStarter();
  }
}
