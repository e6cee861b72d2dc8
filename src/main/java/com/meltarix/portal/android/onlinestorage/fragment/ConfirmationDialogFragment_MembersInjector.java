package com.meltarix.portal.android.onlinestorage.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for ConfirmationDialogFragment.
 */
public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ConfirmationDialogFragment_MembersInjector(Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  public static MembersInjector<ConfirmationDialogFragment> create(Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ConfirmationDialogFragment_MembersInjector(confirmationDialogEventBusProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    injectConfirmationDialogEventBus(instance, confirmationDialogEventBusProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.confirmationDialogEventBus")
  public static void injectConfirmationDialogEventBus(ConfirmationDialogFragment instance, ConfirmationDialogEventBus confirmationDialogEventBus) {
    instance.confirmationDialogEventBus = confirmationDialogEventBus;
  }
}
