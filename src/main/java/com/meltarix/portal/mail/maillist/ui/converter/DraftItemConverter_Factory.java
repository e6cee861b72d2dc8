package com.meltarix.portal.mail.maillist.ui.converter;

import dagger.internal.Factory;

public final class DraftItemConverter_Factory implements Factory<DraftItemConverter> {
  @Override
  public DraftItemConverter get() {
    return newInstance();
  }

  public static DraftItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DraftItemConverter newInstance() {
    return new DraftItemConverter();
  }

  private static final class InstanceHolder {
    private static final DraftItemConverter_Factory INSTANCE = new DraftItemConverter_Factory();
  }
}
