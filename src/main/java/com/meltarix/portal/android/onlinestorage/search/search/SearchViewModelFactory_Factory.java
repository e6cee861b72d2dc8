/*
 * Supplies SearchViewModelFactory objects for Dagger from five providers: a search repository, a
 * resource repository, a transfer helper, container events and a resource opener decider. Each get
 * call resolves all five in that order and passes them through newInstance to the
 * SearchViewModelFactory constructor. create and newInstance give static ways to get either the
 * factory or a finished object from ready values.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.SearchRepository;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory_Factory implements Factory<SearchViewModelFactory> {
  /**
   * If bound through SearchRepository_Factory, each value from this provider also brings in its
   * own account manager and converter.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * If bound through ContainerEvents_Factory, each get call here also resolves that factory's five
   * providers, so one request can pull in a whole chain of dependencies.
   */
  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  public SearchViewModelFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // Caches nothing, so two get calls give two SearchViewModelFactory objects, each built with
    // values freshly requested from the providers.
    return newInstance(
        searchRepositoryProvider.get(),
        resourceRepositoryProvider.get(),
        transferHelperProvider.get(),
        containerEventsProvider.get(),
        resourceOpenerDeciderProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; a new factory object is
   * returned on every call.
   */
  public static SearchViewModelFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<ContainerEvents> containerEventsProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new SearchViewModelFactory_Factory(
        searchRepositoryProvider,
        resourceRepositoryProvider,
        transferHelperProvider,
        containerEventsProvider,
        resourceOpenerDeciderProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order, so a change to that
   * constructor's parameters must be matched here, in get and in create.
   */
  public static SearchViewModelFactory newInstance(
      SearchRepository searchRepository,
      ResourceRepository resourceRepository,
      TransferHelper transferHelper,
      ContainerEvents containerEvents,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new SearchViewModelFactory(
        searchRepository,
        resourceRepository,
        transferHelper,
        containerEvents,
        resourceOpenerDecider);
  }
}
