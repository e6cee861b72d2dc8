package com.meltarix.portal.util;

import dagger.internal.Factory;

public final class MailListTimeProvider_Factory implements Factory<MailListTimeProvider> {
  private static final MailListTimeProvider_Factory INSTANCE = new MailListTimeProvider_Factory();

  @Override
  public MailListTimeProvider get() {
    return newInstance();
  }

  public static MailListTimeProvider_Factory create() {
    return INSTANCE;
  }

  public static MailListTimeProvider newInstance() {
    return new MailListTimeProvider();
  }
}
