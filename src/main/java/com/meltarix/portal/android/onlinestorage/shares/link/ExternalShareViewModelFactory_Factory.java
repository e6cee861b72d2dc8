/*
 * Builds ExternalShareViewModelFactory objects from nine providers covering network requests,
 * transfers, sorting, dialog and share-change event buses, connected shares and resource opening.
 * The constructor or create only stores the providers; get resolves all of them and passes the
 * values to newInstance, which calls the target constructor. Unlike the stateless factories in
 * this package, this one carries per-instance state, so create returns a new factory on every
 * call.
 */
package com.meltarix.portal.android.onlinestorage.shares.link;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalShareViewModelFactory_Factory implements Factory<ExternalShareViewModelFactory> {
  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * Named externalShareInfoEditorProvider but typed as a Provider of ExternalShareContextProvider;
   * the same name carries through to the newInstance parameter externalShareInfoEditor.
   */
  private final Provider<ExternalShareContextProvider> externalShareInfoEditorProvider;

  private final Provider<ResourceListSorter> sorterProvider;

  /**
   * If this provider is ExternalShareAlteredEventBus_Factory itself, each get yields a new bus, so
   * two view model factories built from it would not share one bus.
   */
  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Stores the nine providers without resolving them, so construction is cheap and any dependency
   * failure surfaces only in get.
   */
  public ExternalShareViewModelFactory_Factory(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.externalShareInfoEditorProvider = externalShareInfoEditorProvider;
    this.sorterProvider = sorterProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.connectedSharesRepositoryProvider = connectedSharesRepositoryProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Calls get on every provider in parameter order on each invocation, so each resulting object
   * receives whatever values the providers yield at that moment; a provider that throws aborts the
   * call before anything is built.
   */
  @Override
  public ExternalShareViewModelFactory get() {
    return newInstance(externalShareNetworkRequestProvider.get(), transferHelperProvider.get(), externalShareInfoEditorProvider.get(), sorterProvider.get(), externalShareAlteredEventBusProvider.get(), resourceNameDialogEventBusProvider.get(), confirmationDialogEventBusProvider.get(), connectedSharesRepositoryProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared INSTANCE, since the providers are
   * instance state.
   */
  public static ExternalShareViewModelFactory_Factory create(
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ExternalShareContextProvider> externalShareInfoEditorProvider,
      Provider<ResourceListSorter> sorterProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<ConnectedSharesRepository> connectedSharesRepositoryProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new ExternalShareViewModelFactory_Factory(externalShareNetworkRequestProvider, transferHelperProvider, externalShareInfoEditorProvider, sorterProvider, externalShareAlteredEventBusProvider, resourceNameDialogEventBusProvider, confirmationDialogEventBusProvider, connectedSharesRepositoryProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Direct construction path used by get and callable without providers; the nine parameter types
   * all differ, so a misordered argument fails to compile instead of wiring the wrong dependency.
   */
  public static ExternalShareViewModelFactory newInstance(
      ExternalShareNetworkRequest externalShareNetworkRequest, TransferHelper transferHelper,
      ExternalShareContextProvider externalShareInfoEditor, ResourceListSorter sorter,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ResourceNameDialogEventBus resourceNameDialogEventBus,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      ConnectedSharesRepository connectedSharesRepository,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new ExternalShareViewModelFactory(externalShareNetworkRequest, transferHelper, externalShareInfoEditor, sorter, externalShareAlteredEventBus, resourceNameDialogEventBus, confirmationDialogEventBus, connectedSharesRepository, resourceOpenerDecider);
  }
}
