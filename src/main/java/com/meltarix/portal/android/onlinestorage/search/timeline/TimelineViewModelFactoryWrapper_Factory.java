/*
 * Builds TimelineViewModelFactoryWrapper objects from eleven dependency providers. These cover the
 * resource and user-info repositories, container events, transfers, the timeline search event bus,
 * the persisted and in-memory timeline data sources, the account and spotlight managers and a
 * resource opener decider. create stores the providers in a new factory, and get resolves all
 * eleven on each call and passes them to the wrapper's constructor. newInstance does the same with
 * values the caller has already resolved. Nothing is cached here, so each get call yields a new
 * wrapper, and whether the dependencies inside it are shared depends on how each provider behaves.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineViewModelFactoryWrapper_Factory implements Factory<TimelineViewModelFactoryWrapper> {
  /**
   * The providers are held unresolved, and none of them is called until get runs.
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * This field is named pclProvider but holds a Provider of CloudPclProvider, so calling get on it
   * yields the CloudPclProvider handed to the wrapper, which newInstance receives under the same
   * name.
   */
  private final Provider<CloudPclProvider> pclProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * The event bus is fetched like any other dependency, and whether it is shared across wrappers
   * is decided by its provider, not here.
   */
  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  /**
   * The two timeline data sources come from separate providers, so the wrapper receives one
   * persisted source and one in-memory source per get call.
   */
  private final Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

  private final Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Each provider is stored as given without null checks, so a missing provider fails only later,
   * when get calls it.
   */
  public TimelineViewModelFactoryWrapper_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider, 
      Provider<CloudPclProvider> pclProvider, 
      Provider<ContainerEvents> containerEventsProvider, 
      Provider<TransferHelper> transferHelperProvider, 
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider, 
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider, 
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider, 
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<SpotlightManager> spotlightManagerProvider, 
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.pclProvider = pclProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelinePersistedDataSourceProvider = timelinePersistedDataSourceProvider;
    this.timelineMemoryDataSourceProvider = timelineMemoryDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are called in the order of the
   * constructor's parameters, and if one throws, the remaining providers are not called and no
   * wrapper is built.
   */
  @Override
  public TimelineViewModelFactoryWrapper get() {  
    return new TimelineViewModelFactoryWrapper(
        resourceRepositoryProvider.get(), 
        pclProvider.get(), 
        containerEventsProvider.get(), 
        transferHelperProvider.get(), 
        timelineSearchEventBusProvider.get(), 
        timelinePersistedDataSourceProvider.get(), 
        timelineMemoryDataSourceProvider.get(), 
        onlineStorageAccountManagerProvider.get(), 
        userInfoRepositoryProvider.get(), 
        spotlightManagerProvider.get(), 
        resourceOpenerDeciderProvider.get());
  }

  /**
   * Static counterpart of the constructor, where each call returns a new factory over the same
   * eleven providers.
   */
  public static TimelineViewModelFactoryWrapper_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider, 
      Provider<CloudPclProvider> pclProvider, 
      Provider<ContainerEvents> containerEventsProvider, 
      Provider<TransferHelper> transferHelperProvider, 
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider, 
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider, 
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider, 
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<SpotlightManager> spotlightManagerProvider, 
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {  
    return new TimelineViewModelFactoryWrapper_Factory(
        resourceRepositoryProvider, 
        pclProvider, 
        containerEventsProvider, 
        transferHelperProvider, 
        timelineSearchEventBusProvider, 
        timelinePersistedDataSourceProvider, 
        timelineMemoryDataSourceProvider, 
        onlineStorageAccountManagerProvider, 
        userInfoRepositoryProvider, 
        spotlightManagerProvider, 
        resourceOpenerDeciderProvider);
  }

  /**
   * Builds a wrapper directly from resolved values without calling any provider, for callers that
   * already have the dependencies at hand.
   */
  public static TimelineViewModelFactoryWrapper newInstance(
      ResourceRepository resourceRepository, 
      CloudPclProvider pclProvider, 
      ContainerEvents containerEvents, 
      TransferHelper transferHelper, 
      TimelineSearchEventBus timelineSearchEventBus, 
      TimelinePersistedDataSource timelinePersistedDataSource, 
      TimelineMemoryDataSource timelineMemoryDataSource, 
      OnlineStorageAccountManager onlineStorageAccountManager, 
      UserInfoRepository userInfoRepository, 
      SpotlightManager spotlightManager, 
      ResourceOpenerDecider resourceOpenerDecider) {  
    // Passes the values in the same order that get uses, so both paths build the wrapper the same
    // way.
    return new TimelineViewModelFactoryWrapper(
        resourceRepository, 
        pclProvider, 
        containerEvents, 
        transferHelper, 
        timelineSearchEventBus, 
        timelinePersistedDataSource, 
        timelineMemoryDataSource, 
        onlineStorageAccountManager, 
        userInfoRepository, 
        spotlightManager, 
        resourceOpenerDecider);
  }
}
