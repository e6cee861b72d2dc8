package com.meltarix.portal.android.mail.outboxsync.helper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AddressParser from the providers on every get().
 */
public final class AddressParser_Factory implements Factory<AddressParser> {
  private final Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider;

  private final Provider<AtomQuoter> atomQuoterProvider;

  public AddressParser_Factory(Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider, Provider<AtomQuoter> atomQuoterProvider) {
    this.rfc822TokenizerWrapperProvider = rfc822TokenizerWrapperProvider;
    this.atomQuoterProvider = atomQuoterProvider;
  }

  @Override
  public AddressParser get() {
    return newInstance(rfc822TokenizerWrapperProvider.get(), atomQuoterProvider.get());
  }

  public static AddressParser_Factory create(Provider<Rfc822TokenizerWrapper> rfc822TokenizerWrapperProvider, Provider<AtomQuoter> atomQuoterProvider) {
    return new AddressParser_Factory(rfc822TokenizerWrapperProvider, atomQuoterProvider);
  }

  public static AddressParser newInstance(Rfc822TokenizerWrapper rfc822TokenizerWrapper, AtomQuoter atomQuoter) {
    return new AddressParser(rfc822TokenizerWrapper, atomQuoter);
  }
}
