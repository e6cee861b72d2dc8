/*
 * Supplies EncryptedMailDecider instances: get() pulls a BodyFileHelper from the stored provider
 * on every call and passes it to newInstance, while the static create builds the factory itself
 * from that provider.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.core.BodyFileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedMailDecider_Factory implements Factory<EncryptedMailDecider> {
  private final Provider<BodyFileHelper> bodyFileHelperProvider;

  public EncryptedMailDecider_Factory(Provider<BodyFileHelper> bodyFileHelperProvider) {
    this.bodyFileHelperProvider = bodyFileHelperProvider;
  }

  @Override
  public EncryptedMailDecider get() {
    // The provider is queried here, on each get(), not when the factory is built.
    return newInstance(bodyFileHelperProvider.get());
  }

  public static EncryptedMailDecider_Factory create(
      Provider<BodyFileHelper> bodyFileHelperProvider) {
    return new EncryptedMailDecider_Factory(bodyFileHelperProvider);
  }

  public static EncryptedMailDecider newInstance(BodyFileHelper bodyFileHelper) {
    return new EncryptedMailDecider(bodyFileHelper);
  }
}
