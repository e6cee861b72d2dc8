/*
 * Fills the two injected fields of DoubleclickNetwork from Provider instances. injectMembers takes
 * one value from each provider and assigns it through the static helpers, which write the fields
 * directly. This works because the class shares DoubleclickNetwork's package and the fields are
 * package-private. create is a static factory that does the same as the constructor.
 */
package com.meltarix.portal.ads.network.doubleclick;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullAway")
public final class DoubleclickNetwork_MembersInjector implements MembersInjector<DoubleclickNetwork> {
  /**
   * Supplies the personalized-ads status provider that displayAd reads for the request's network
   * extras.
   */
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

  /**
   * Supplies the builder extension that displayAd uses to add the target map.
   */
  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  public DoubleclickNetwork_MembersInjector(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
  }

  public static MembersInjector<DoubleclickNetwork> create(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    return new DoubleclickNetwork_MembersInjector(googlePersonalizedAdsStatusProvider, adManagerBuilderExtensionProvider);
  }

  /**
   * Calls get once on each provider per instance, then assigns the two fields in declaration
   * order.
   */
  @Override
  public void injectMembers(DoubleclickNetwork instance) {
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance, for example in tests.
   */
  public static void injectGooglePersonalizedAdsStatusProvider(DoubleclickNetwork instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  public static void injectAdManagerBuilderExtension(DoubleclickNetwork instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }
}
