/*
 * Fills the four field-injected dependencies of an already constructed
 * DoubleClickInterstitialManager, using Dagger's MembersInjector contract. injectMembers reads one
 * value from each stored Provider and hands it to a public static setter, which assigns the
 * matching field on the instance directly, so those fields must stay reachable from this package.
 * The setters can also be called on their own to set a single field without a provider. Nothing
 * here reads the fields back, so the order of assignment has no effect inside this class.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.debug.AdvertisementModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoubleClickInterstitialManager_MembersInjector
    implements MembersInjector<DoubleClickInterstitialManager> {
  private final Provider<Context> contextProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider>
      googlePersonalizedAdsStatusProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  /**
   * Only keeps the providers; no dependency is requested until injectMembers is called.
   */
  public DoubleClickInterstitialManager_MembersInjector(
      Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    this.contextProvider = contextProvider;
    this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<DoubleClickInterstitialManager> create(
      Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    return new DoubleClickInterstitialManager_MembersInjector(
        contextProvider,
        googlePersonalizedAdsStatusProvider,
        adManagerBuilderExtensionProvider,
        advertisementModuleProvider);
  }

  /**
   * Calling this again on the same instance requests new values from every provider and overwrites
   * all four fields.
   */
  @Override
  public void injectMembers(DoubleClickInterstitialManager instance) {
    injectContext(instance, contextProvider.get());
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument is stored as null and any previous value is
   * replaced.
   */
  public static void injectContext(DoubleClickInterstitialManager instance, Context context) {
    instance.context = context;
  }

  public static void injectGooglePersonalizedAdsStatusProvider(
      DoubleClickInterstitialManager instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  public static void injectAdManagerBuilderExtension(
      DoubleClickInterstitialManager instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }

  public static void injectAdvertisementModule(
      DoubleClickInterstitialManager instance, AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }
}
