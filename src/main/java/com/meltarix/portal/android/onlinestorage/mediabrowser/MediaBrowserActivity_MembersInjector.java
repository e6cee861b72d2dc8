/*
 * Fills the injectable fields of an already created MediaBrowserActivity. injectMembers pulls one
 * value from each of six providers and passes it to a static setter that writes the field
 * directly. The account manager goes through AccountStateAwareActivity_MembersInjector, while the
 * other five fields have public static setters here that can also be called on their own.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaBrowserActivity_MembersInjector implements MembersInjector<MediaBrowserActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  /**
   * Stores the providers only, and no dependency is resolved until injectMembers runs.
   */
  public MediaBrowserActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  /**
   * Returns the injector under its MembersInjector interface, the same as calling the constructor.
   */
  public static MembersInjector<MediaBrowserActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new MediaBrowserActivity_MembersInjector(accountManagerProvider, trackerProvider, downloadUrlRepositoryProvider, exceptionHelperProvider, resourceRepositoryProvider, timelineAlteredEventBusProvider);
  }

  /**
   * Calls get() on each provider once per invocation, in the order written. Injecting the same
   * activity again overwrites all six fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(MediaBrowserActivity instance) {
    com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
  }

  /**
   * Assigns the field directly, so MediaBrowserActivity.tracker must be visible from this package.
   * The same holds for every setter below.
   */
  public static void injectTracker(MediaBrowserActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Stores the given repository as is, with no null check. The activity then obtains download Uris
   * through this object.
   */
  public static void injectDownloadUrlRepository(MediaBrowserActivity instance,
      DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  public static void injectExceptionHelper(MediaBrowserActivity instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  public static void injectResourceRepository(MediaBrowserActivity instance,
      ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectTimelineAlteredEventBus(MediaBrowserActivity instance,
      TimelineAlteredEventBus timelineAlteredEventBus) {
    instance.timelineAlteredEventBus = timelineAlteredEventBus;
  }
}
