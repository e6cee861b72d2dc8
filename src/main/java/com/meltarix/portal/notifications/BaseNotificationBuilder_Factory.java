/*
 * Dagger factory for BaseNotificationBuilder, which needs no dependencies.
 */
package com.meltarix.portal.notifications;

import dagger.internal.Factory;

public final class BaseNotificationBuilder_Factory implements Factory<BaseNotificationBuilder> {
  /**
   * One shared factory suffices because it holds no providers; get still builds a new builder on
   * every call.
   */
  private static final BaseNotificationBuilder_Factory INSTANCE = new BaseNotificationBuilder_Factory();

  @Override
  public BaseNotificationBuilder get() {
    return newInstance();
  }

  public static BaseNotificationBuilder_Factory create() {
    return INSTANCE;
  }

  public static BaseNotificationBuilder newInstance() {
    return new BaseNotificationBuilder();
  }
}
