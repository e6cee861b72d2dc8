package com.meltarix.portal.android.mail.trackandtrace;

import dagger.internal.Factory;

public final class ShippableConverter_Factory implements Factory<ShippableConverter> {
  @Override
  public ShippableConverter get() {
    return newInstance();
  }

  public static ShippableConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippableConverter newInstance() {
    return new ShippableConverter();
  }

  private static final class InstanceHolder {
    private static final ShippableConverter_Factory INSTANCE = new ShippableConverter_Factory();
  }
}
