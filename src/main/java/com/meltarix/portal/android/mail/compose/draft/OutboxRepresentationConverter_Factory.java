/*
 * Builds OutboxRepresentationConverter objects from an address parser and a time provider, taking
 * one value from each provider per get() and passing them to the converter's constructor through
 * newInstance.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxRepresentationConverter_Factory implements Factory<OutboxRepresentationConverter> {
  private final Provider<AddressParser> addressParserProvider;

  private final Provider<TimeProvider> timeProvider;

  public OutboxRepresentationConverter_Factory(Provider<AddressParser> addressParserProvider,
      Provider<TimeProvider> timeProvider) {
    this.addressParserProvider = addressParserProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public OutboxRepresentationConverter get() {
    // Each call yields a new converter, so repeated get() calls on one factory never share a
    // converter.
    return newInstance(addressParserProvider.get(), timeProvider.get());
  }

  public static OutboxRepresentationConverter_Factory create(
      Provider<AddressParser> addressParserProvider, Provider<TimeProvider> timeProvider) {
    return new OutboxRepresentationConverter_Factory(addressParserProvider, timeProvider);
  }

  public static OutboxRepresentationConverter newInstance(AddressParser addressParser,
      TimeProvider timeProvider) {
    return new OutboxRepresentationConverter(addressParser, timeProvider);
  }
}
