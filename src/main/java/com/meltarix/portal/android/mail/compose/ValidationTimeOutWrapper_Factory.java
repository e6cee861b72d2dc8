/*
 * Supplies ValidationTimeOutWrapper objects to Dagger through one shared, stateless factory;
 * create returns that singleton, and each get call builds a new wrapper via newInstance.
 */
package com.meltarix.portal.android.mail.compose;

import dagger.internal.Factory;

public final class ValidationTimeOutWrapper_Factory implements Factory<ValidationTimeOutWrapper> {
  private static final ValidationTimeOutWrapper_Factory INSTANCE = new ValidationTimeOutWrapper_Factory();

  @Override
  public ValidationTimeOutWrapper get() {
    // Nothing is cached here, so every get call hands out a separate wrapper.
    return newInstance();
  }

  public static ValidationTimeOutWrapper_Factory create() {
    return INSTANCE;
  }

  public static ValidationTimeOutWrapper newInstance() {
    return new ValidationTimeOutWrapper();
  }
}
