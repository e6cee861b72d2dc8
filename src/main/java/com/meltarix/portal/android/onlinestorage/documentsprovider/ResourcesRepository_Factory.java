/*
 * Creates ResourcesRepository objects that depend on a Context, the OnlineStorageAccountManager
 * and a ResourceHelper. The three Providers are stored unresolved, then called in that order on
 * each get, and the results pass through newInstance to the constructor. newInstance can also be
 * called directly with ready objects, and create is the static way to wrap Providers in a new
 * factory.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Supplies the ResourceHelper, which is passed third to the ResourcesRepository constructor.
   */
  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourcesRepository_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourcesRepository get() {
    // A Provider that throws here stops creation before the later Providers are called, because
    // Java evaluates the arguments left to right.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), resourceHelperProvider.get());
  }

  public static ResourcesRepository_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ResourcesRepository_Factory(contextProvider, onlineStorageAccountManagerProvider, resourceHelperProvider);
  }

  public static ResourcesRepository newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager, ResourceHelper resourceHelper) {
    return new ResourcesRepository(context, onlineStorageAccountManager, resourceHelper);
  }
}
