/*
 * Creates a PushMessageHandler around a WritableSharePushDataHandler, which is either pulled from
 * a provider on each get or passed directly to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.push;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageHandler_Factory implements Factory<PushMessageHandler> {
  private final Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider;

  public PushMessageHandler_Factory(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    this.writableSharePushDataHandlerProvider = writableSharePushDataHandlerProvider;
  }

  @Override
  public PushMessageHandler get() {
    // Each call builds a new PushMessageHandler and asks the provider again. Whether handlers
    // share one WritableSharePushDataHandler therefore depends on that provider, not on this
    // factory.
    return new PushMessageHandler(writableSharePushDataHandlerProvider.get());
  }

  public static PushMessageHandler_Factory create(
      Provider<WritableSharePushDataHandler> writableSharePushDataHandlerProvider) {
    return new PushMessageHandler_Factory(writableSharePushDataHandlerProvider);
  }

  public static PushMessageHandler newInstance(
      WritableSharePushDataHandler writableSharePushDataHandler) {
    return new PushMessageHandler(writableSharePushDataHandler);
  }
}
