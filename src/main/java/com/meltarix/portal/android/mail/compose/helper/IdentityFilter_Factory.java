/*
 * Builds IdentityFilter objects for Dagger, injecting an AddressParser from the held provider.
 * get() resolves that provider and delegates to newInstance, which callers can also use directly
 * with a parser of their own.
 */
package com.meltarix.portal.android.mail.compose.helper;

import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityFilter_Factory implements Factory<IdentityFilter> {
  private final Provider<AddressParser> addressParserProvider;

  public IdentityFilter_Factory(Provider<AddressParser> addressParserProvider) {
    this.addressParserProvider = addressParserProvider;
  }

  @Override
  public IdentityFilter get() {
    // The parser is requested again on each call, so any sharing depends on the provider given.
    return newInstance(addressParserProvider.get());
  }

  public static IdentityFilter_Factory create(Provider<AddressParser> addressParserProvider) {
    return new IdentityFilter_Factory(addressParserProvider);
  }

  public static IdentityFilter newInstance(AddressParser addressParser) {
    return new IdentityFilter(addressParser);
  }
}
