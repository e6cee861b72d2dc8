package com.meltarix.portal.mail.maillist.ui.converter;

import dagger.internal.Factory;

public final class OutboxItemConverter_Factory implements Factory<OutboxItemConverter> {
  @Override
  public OutboxItemConverter get() {
    return newInstance();
  }

  public static OutboxItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutboxItemConverter newInstance() {
    return new OutboxItemConverter();
  }

  private static final class InstanceHolder {
    private static final OutboxItemConverter_Factory INSTANCE = new OutboxItemConverter_Factory();
  }
}
