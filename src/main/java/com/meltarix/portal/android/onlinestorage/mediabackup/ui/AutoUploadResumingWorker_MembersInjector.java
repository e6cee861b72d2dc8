package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for AutoUploadResumingWorker.
 */
public final class AutoUploadResumingWorker_MembersInjector implements MembersInjector<AutoUploadResumingWorker> {
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public AutoUploadResumingWorker_MembersInjector(Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<AutoUploadResumingWorker> create(Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new AutoUploadResumingWorker_MembersInjector(autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(AutoUploadResumingWorker instance) {
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker.autoUploadManager")
  public static void injectAutoUploadManager(AutoUploadResumingWorker instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
