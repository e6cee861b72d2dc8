/*
 * Lets dagger build TrustedDialogPromotionProvider objects from a TrustedDialogConfigBlock handle:
 * the constructor and create only store the handle, while get resolves it on each call and passes
 * the result to newInstance, which constructs a new TrustedDialogPromotionProvider every time.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.TrustedDialogConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDialogPromotionProvider_Factory implements Factory<TrustedDialogPromotionProvider> {
  private final Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  public TrustedDialogPromotionProvider_Factory(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    this.trustedDialogConfigBlockProvider = trustedDialogConfigBlockProvider;
  }

  @Override
  public TrustedDialogPromotionProvider get() {
    // The handle is asked again on every call, so no TrustedDialogPromotionProvider is reused
    // across calls.
    return newInstance(trustedDialogConfigBlockProvider.get());
  }

  public static TrustedDialogPromotionProvider_Factory create(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    return new TrustedDialogPromotionProvider_Factory(trustedDialogConfigBlockProvider);
  }

  public static TrustedDialogPromotionProvider newInstance(
      TrustedDialogConfigBlock trustedDialogConfigBlock) {
    return new TrustedDialogPromotionProvider(trustedDialogConfigBlock);
  }
}
