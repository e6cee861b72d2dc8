/*
 * Supplies UimInboxAdLoader objects to Dagger by holding one Provider per constructor dependency
 * and, on each get(), pulling a value from every provider and passing all seven to the loader's
 * constructor. The static create method wraps a set of providers in a new factory, while
 * newInstance skips providers entirely and builds a loader from objects the caller already holds.
 * No state is shared between calls apart from the stored providers themselves.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UimInboxAdLoader_Factory implements Factory<UimInboxAdLoader> {
  /**
   * Providers are stored instead of resolved values so that nothing is requested until get() runs;
   * whether repeated calls share dependency objects depends on the providers supplied, not on this
   * class.
   */
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<InboxAdDownloader> inboxAdDownloaderProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<AdController> adControllerProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider surfaces as an exception
   * on the first get() call rather than here.
   */
  public UimInboxAdLoader_Factory(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.inboxAdDownloaderProvider = inboxAdDownloaderProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.adControllerProvider = adControllerProvider;
  }

  /**
   * Every call builds a new UimInboxAdLoader and calls get() on all seven providers, so the loader
   * itself is never cached by this factory.
   */
  @Override
  public UimInboxAdLoader get() {
    return new UimInboxAdLoader(
        mailRepositoryProvider.get(),
        inboxAdDownloaderProvider.get(),
        inboxAdDaoProvider.get(),
        smartCategoriesForInboxAdProvider.get(),
        smartInboxPermissionStoreProvider.get(),
        advertisementConfigBlockProvider.get(),
        adControllerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can obtain the factory through a
   * static method with the same parameter order.
   */
  public static UimInboxAdLoader_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<InboxAdDownloader> inboxAdDownloaderProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<AdController> adControllerProvider) {
    return new UimInboxAdLoader_Factory(
        mailRepositoryProvider,
        inboxAdDownloaderProvider,
        inboxAdDaoProvider,
        smartCategoriesForInboxAdProvider,
        smartInboxPermissionStoreProvider,
        advertisementConfigBlockProvider,
        adControllerProvider);
  }

  /**
   * Builds a loader directly from ready dependencies, for a caller that needs no providers;
   * arguments are passed through in the order the loader's constructor expects, with no checks.
   */
  public static UimInboxAdLoader newInstance(
      MailRepository mailRepository,
      InboxAdDownloader inboxAdDownloader,
      InboxAdDao inboxAdDao,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      SmartInboxPermissionStore smartInboxPermissionStore,
      AdvertisementConfigBlock advertisementConfigBlock,
      AdController adController) {
    return new UimInboxAdLoader(
        mailRepository,
        inboxAdDownloader,
        inboxAdDao,
        smartCategoriesForInboxAdProvider,
        smartInboxPermissionStore,
        advertisementConfigBlock,
        adController);
  }
}
