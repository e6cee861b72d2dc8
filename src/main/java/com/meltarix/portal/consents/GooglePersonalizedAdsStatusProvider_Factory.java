/*
 * Builds GooglePersonalizedAdsStatusProvider from a ConsentStatusProvider and a
 * GoogleConsentStorage. get() resolves both providers in that order on each call and passes them
 * to newInstance(), which invokes the constructor. create() only wraps the two providers.
 */
package com.meltarix.portal.consents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePersonalizedAdsStatusProvider_Factory implements Factory<GooglePersonalizedAdsStatusProvider> {
  /**
   * Named without the usual Provider suffix, but it holds a Provider of ConsentStatusProvider, not
   * the status provider itself. Calling get() on it yields one.
   */
  private final Provider<ConsentStatusProvider> consentStatusProvider;

  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public GooglePersonalizedAdsStatusProvider_Factory(
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    this.consentStatusProvider = consentStatusProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
  }

  @Override
  public GooglePersonalizedAdsStatusProvider get() {
    return newInstance(consentStatusProvider.get(), googleConsentStorageProvider.get());
  }

  public static GooglePersonalizedAdsStatusProvider_Factory create(
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    return new GooglePersonalizedAdsStatusProvider_Factory(consentStatusProvider, googleConsentStorageProvider);
  }

  public static GooglePersonalizedAdsStatusProvider newInstance(
      ConsentStatusProvider consentStatusProvider, GoogleConsentStorage googleConsentStorage) {
    return new GooglePersonalizedAdsStatusProvider(consentStatusProvider, googleConsentStorage);
  }
}
