/*
 * Builds InAppRatingManager objects for Dagger from a RatingTypeConfigBlock provider and a
 * TimeProvider provider. get() resolves both providers eagerly and passes the results to the
 * constructor, with no lazy wrapping. create() captures the providers, and newInstance() builds a
 * manager from instances the caller already has.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRatingManager_Factory implements Factory<InAppRatingManager> {
  private final Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

  private final Provider<TimeProvider> timeProvider;

  public InAppRatingManager_Factory(Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider,
      Provider<TimeProvider> timeProvider) {
    this.ratingTypeConfigBlockProvider = ratingTypeConfigBlockProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public InAppRatingManager get() {
    // Because neither dependency is deferred, building a manager also builds or fetches its
    // RatingTypeConfigBlock, whatever that block itself depends on.
    return new InAppRatingManager(ratingTypeConfigBlockProvider.get(), timeProvider.get());
  }

  public static InAppRatingManager_Factory create(
      Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider,
      Provider<TimeProvider> timeProvider) {
    return new InAppRatingManager_Factory(ratingTypeConfigBlockProvider, timeProvider);
  }

  public static InAppRatingManager newInstance(RatingTypeConfigBlock ratingTypeConfigBlock,
      TimeProvider timeProvider) {
    return new InAppRatingManager(ratingTypeConfigBlock, timeProvider);
  }
}
