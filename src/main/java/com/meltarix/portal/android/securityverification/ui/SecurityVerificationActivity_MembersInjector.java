/*
 * Injects a SecurityVerificationViewModelFactory into a SecurityVerificationActivity by assigning
 * the activity's viewModelFactory field directly, which requires that field to be visible from
 * this package and not private. injectMembers takes one value from the provider per call, so it
 * must run before the activity reads viewModelFactory.
 */
package com.meltarix.portal.android.securityverification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityVerificationActivity_MembersInjector implements MembersInjector<SecurityVerificationActivity> {
  private final Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider;

  public SecurityVerificationActivity_MembersInjector(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecurityVerificationActivity> create(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    return new SecurityVerificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecurityVerificationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SecurityVerificationActivity instance,
      SecurityVerificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
