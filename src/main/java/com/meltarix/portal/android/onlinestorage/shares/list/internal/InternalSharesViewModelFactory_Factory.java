/*
 * Supplies InternalSharesViewModelFactory instances to Dagger from four providers. get calls every
 * provider and passes the values to newInstance, which runs the public constructor. create wraps
 * the providers in a new instance of this class. Nothing is cached, so each get builds a new
 * factory, and whether the context, account manager, bus and decider are shared depends on their
 * providers.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, so one instance can serve any number of get calls.
 */
public final class InternalSharesViewModelFactory_Factory implements Factory<InternalSharesViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  public InternalSharesViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public InternalSharesViewModelFactory get() {
    // Providers are asked in constructor-parameter order. If one throws, no factory is built,
    // though the providers before it have already been called.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), confirmationDialogEventBusProvider.get(), resourceOpenerDeciderProvider.get());
  }

  public static InternalSharesViewModelFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new InternalSharesViewModelFactory_Factory(contextProvider, onlineStorageAccountManagerProvider, confirmationDialogEventBusProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Builds the factory from ready values without going through providers.
   */
  public static InternalSharesViewModelFactory newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new InternalSharesViewModelFactory(context, onlineStorageAccountManager, confirmationDialogEventBus, resourceOpenerDecider);
  }
}
