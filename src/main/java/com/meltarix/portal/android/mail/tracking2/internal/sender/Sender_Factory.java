/*
 * Constructs a Sender from event storage, the Network, the module adapter and a BatchConverter.
 * get() pulls each value from its provider on every call, in the same order as the Sender
 * constructor, and passes them to newInstance; create only records the providers. Every dependency
 * here is resolved eagerly, unlike the scheduler, which receives its storage lazily.
 */
package com.meltarix.portal.android.mail.tracking2.internal.sender;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sender_Factory implements Factory<Sender> {
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<Network> networkProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  /**
   * If this provider is a BatchConverter_Factory, each Sender gets its own new BatchConverter,
   * since that factory builds one per get() call.
   */
  private final Provider<BatchConverter> batchConverterProvider;

  public Sender_Factory(Provider<EventStorage> eventStorageProvider,
      Provider<Network> networkProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<BatchConverter> batchConverterProvider) {
    this.eventStorageProvider = eventStorageProvider;
    this.networkProvider = networkProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.batchConverterProvider = batchConverterProvider;
  }

  @Override
  public Sender get() {
    return newInstance(eventStorageProvider.get(), networkProvider.get(), moduleAdapterProvider.get(), batchConverterProvider.get());
  }

  public static Sender_Factory create(Provider<EventStorage> eventStorageProvider,
      Provider<Network> networkProvider, Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<BatchConverter> batchConverterProvider) {
    return new Sender_Factory(eventStorageProvider, networkProvider, moduleAdapterProvider, batchConverterProvider);
  }

  public static Sender newInstance(EventStorage eventStorage, Network network,
      Tracking2ModuleAdapter moduleAdapter, BatchConverter batchConverter) {
    return new Sender(eventStorage, network, moduleAdapter, batchConverter);
  }
}
