/*
 * Builds ModuleDataCleaner instances for Dagger from ten injected providers. Constructing the
 * factory only stores the providers, and nothing is resolved until get() is called. At that point
 * each provider is asked for its value, and the results go to newInstance, which invokes the
 * ModuleDataCleaner constructor. The static create method is the usual way to obtain a factory,
 * while newInstance lets code that already holds the dependencies build a cleaner directly.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner;
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because get() calls newInstance every time, each call yields a separate ModuleDataCleaner. Any
 * reuse of a single instance would have to come from outside this class.
 */
public final class ModuleDataCleaner_Factory implements Factory<ModuleDataCleaner> {
  /**
   * Each field keeps the provider rather than its value, so dependencies are resolved on each
   * get() call instead of when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TimelineStoreProvider> timelineStoreProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  private final Provider<VideoCacheProvider> videoCacheProvider;

  private final Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider;

  private final Provider<CloudPushPreferences> cloudPushPreferencesProvider;

  /**
   * The constructor only stores the providers. The parameter order here, in create and in
   * newInstance must stay aligned with the ModuleDataCleaner constructor, because the arguments
   * are passed on by position.
   */
  public ModuleDataCleaner_Factory(Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.timelineStoreProvider = timelineStoreProvider;
    this.timelineItemDatabaseProvider = timelineItemDatabaseProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.cloudCoreDataCleanerProvider = cloudCoreDataCleanerProvider;
    this.cloudPushPreferencesProvider = cloudPushPreferencesProvider;
  }

  /**
   * Java evaluates the provider calls left to right, so the context is resolved first. If any
   * provider throws, the later ones are never asked and no cleaner is built.
   */
  @Override
  public ModuleDataCleaner get() {
    return newInstance(contextProvider.get(), timelineStoreProvider.get(), timelineItemDatabaseProvider.get(), onlineStorageAccountManagerProvider.get(), autoUploadManagerProvider.get(), syncDatabaseHelperProvider.get(), transferDatabaseHelperProvider.get(), videoCacheProvider.get(), cloudCoreDataCleanerProvider.get(), cloudPushPreferencesProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike a dependency-free factory that can share one
   * instance. The providers are kept as given, so a null provider only fails once get() runs.
   */
  public static ModuleDataCleaner_Factory create(Provider<Context> contextProvider,
      Provider<TimelineStoreProvider> timelineStoreProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider,
      Provider<VideoCacheProvider> videoCacheProvider,
      Provider<CloudCoreDataCleaner> cloudCoreDataCleanerProvider,
      Provider<CloudPushPreferences> cloudPushPreferencesProvider) {
    return new ModuleDataCleaner_Factory(contextProvider, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManagerProvider, autoUploadManagerProvider, syncDatabaseHelperProvider, transferDatabaseHelperProvider, videoCacheProvider, cloudCoreDataCleanerProvider, cloudPushPreferencesProvider);
  }

  /**
   * Passes its ten arguments straight to the ModuleDataCleaner constructor in the same order, with
   * no checks of its own, so a cleaner can be wired by hand without any providers.
   */
  public static ModuleDataCleaner newInstance(Context context,
      TimelineStoreProvider timelineStoreProvider,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      AutoUploadManager autoUploadManager, SyncDatabaseHelper syncDatabaseHelper,
      TransferDatabaseHelper transferDatabaseHelper, VideoCacheProvider videoCacheProvider,
      CloudCoreDataCleaner cloudCoreDataCleaner, CloudPushPreferences cloudPushPreferences) {
    return new ModuleDataCleaner(context, timelineStoreProvider, timelineItemDatabaseProvider, onlineStorageAccountManager, autoUploadManager, syncDatabaseHelper, transferDatabaseHelper, videoCacheProvider, cloudCoreDataCleaner, cloudPushPreferences);
  }
}
