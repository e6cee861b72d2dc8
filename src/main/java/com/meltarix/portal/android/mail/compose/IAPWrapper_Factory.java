/*
 * Supplies IAPWrapper objects for Dagger: create returns one shared factory, while get and
 * newInstance each construct a fresh IAPWrapper with no arguments.
 */
package com.meltarix.portal.android.mail.compose;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IAPWrapper_Factory implements Factory<IAPWrapper> {
  private static final IAPWrapper_Factory INSTANCE = new IAPWrapper_Factory();

  @Override
  public IAPWrapper get() {
    return new IAPWrapper();
  }

  public static IAPWrapper_Factory create() {
    return INSTANCE;
  }

  public static IAPWrapper newInstance() {
    return new IAPWrapper();
  }
}
