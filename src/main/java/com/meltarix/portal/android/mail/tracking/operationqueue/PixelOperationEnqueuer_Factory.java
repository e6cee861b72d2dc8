/*
 * Dagger factory for PixelOperationEnqueuer: each get pulls a PixelOperationFactory and an
 * OperationQueue from their providers and builds a new enqueuer from them. create wraps the two
 * providers, while newInstance builds directly from values already at hand.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PixelOperationEnqueuer_Factory implements Factory<PixelOperationEnqueuer> {
  private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

  private final Provider<OperationQueue> queueProvider;

  public PixelOperationEnqueuer_Factory(Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> queueProvider) {
    this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public PixelOperationEnqueuer get() {
    // Both providers are queried on every call, so whether the returned objects are shared depends
    // on how those providers were bound.
    return newInstance(pixelOperationFactoryProvider.get(), queueProvider.get());
  }

  public static PixelOperationEnqueuer_Factory create(
      Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> queueProvider) {
    return new PixelOperationEnqueuer_Factory(pixelOperationFactoryProvider, queueProvider);
  }

  public static PixelOperationEnqueuer newInstance(PixelOperationFactory pixelOperationFactory,
      OperationQueue queue) {
    // The arguments follow the constructor's order: operation factory first, then queue.
    return new PixelOperationEnqueuer(pixelOperationFactory, queue);
  }
}
