/*
 * Builds ConsentStatusProvider objects from three injected sources: preferences, consent storage
 * and the Traco user consent storage. The constructor or create() keeps the providers. get() pulls
 * one value from each and passes them to newInstance(), which calls the ConsentStatusProvider
 * constructor directly.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStatusProvider_Factory implements Factory<ConsentStatusProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStatusProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStatusProvider get() {
    // The providers are read left to right on every call, so each get() makes a new
    // ConsentStatusProvider from whatever the three providers return at that moment.
    return newInstance(preferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStatusProvider_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStatusProvider_Factory(preferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an instance without going through
   * providers.
   */
  public static ConsentStatusProvider newInstance(Preferences preferences, ConsentStorage consentStorage,
      TracoUserConsentStorage tracoUserConsentStorage) {
    return new ConsentStatusProvider(preferences, consentStorage, tracoUserConsentStorage);
  }
}
