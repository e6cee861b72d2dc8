/*
 * Dagger factory that builds a PixelOperationFactory around a PixelSender taken from the injected
 * provider, one new instance for each get.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import com.meltarix.portal.android.mail.tracking.PixelSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PixelOperationFactory_Factory implements Factory<PixelOperationFactory> {
  private final Provider<PixelSender> pixelSenderProvider;

  public PixelOperationFactory_Factory(Provider<PixelSender> pixelSenderProvider) {
    this.pixelSenderProvider = pixelSenderProvider;
  }

  @Override
  public PixelOperationFactory get() {
    // The sender is resolved at call time, so each built factory gets whatever the provider
    // returns at that moment.
    return newInstance(pixelSenderProvider.get());
  }

  public static PixelOperationFactory_Factory create(
      Provider<PixelSender> pixelSenderProvider) {
    return new PixelOperationFactory_Factory(pixelSenderProvider);
  }

  public static PixelOperationFactory newInstance(PixelSender pixelSender) {
    return new PixelOperationFactory(pixelSender);
  }
}
