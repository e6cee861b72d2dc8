package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AutoUploadResumingWorker.Enqueuer.
 */
public final class AutoUploadResumingWorker_Enqueuer_Factory implements Factory<AutoUploadResumingWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public AutoUploadResumingWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoUploadResumingWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static AutoUploadResumingWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new AutoUploadResumingWorker_Enqueuer_Factory(contextProvider);
  }

  public static AutoUploadResumingWorker.Enqueuer newInstance(Context context) {
    return new AutoUploadResumingWorker.Enqueuer(context);
  }
}
