/*
 * Creates InboxAdTrackerHelper instances that combine the Tracker with an InboxAdDao, a
 * FolderHelperWrapper and the FeatureManager. get() fetches all four from their providers at call
 * time and forwards them through newInstance, which can also be called on its own when the
 * dependencies are already at hand. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdTrackerHelper_Factory implements Factory<InboxAdTrackerHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public InboxAdTrackerHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public InboxAdTrackerHelper get() {
    // None of the four dependencies is deferred, so the InboxAdDao and the other values must be
    // obtainable whenever a helper is requested, and each call returns a new helper.
    return newInstance(trackerProvider.get(), inboxAdDaoProvider.get(), folderHelperWrapperProvider.get(), featureManagerProvider.get());
  }

  public static InboxAdTrackerHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new InboxAdTrackerHelper_Factory(trackerProvider, inboxAdDaoProvider, folderHelperWrapperProvider, featureManagerProvider);
  }

  /**
   * Takes the dependencies in the same order as the helper's constructor and passes them through
   * unchanged.
   */
  public static InboxAdTrackerHelper newInstance(Tracker tracker, InboxAdDao inboxAdDao,
      FolderHelperWrapper folderHelperWrapper, FeatureManager featureManager) {
    return new InboxAdTrackerHelper(tracker, inboxAdDao, folderHelperWrapper, featureManager);
  }
}
