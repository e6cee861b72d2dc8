/*
 * Supplies TrackAndTraceAdapter objects through Dagger's Factory contract. The constructor stores
 * seven providers for the factory's lifetime, and the static create method only forwards to it. On
 * each get(), six providers are resolved at once. The AccountManager provider is wrapped in a Lazy
 * instead. newInstance then hands all seven values to the adapter constructor in a fixed order.
 * The parameter order in the constructor, create and newInstance must stay aligned with the
 * TrackAndTraceAdapter constructor, because all three pass their arguments straight through by
 * position.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackAndTraceAdapter_Factory implements Factory<TrackAndTraceAdapter> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  /**
   * Kept as a plain Provider instead of being resolved; get() wraps it in a Lazy, so no
   * AccountManager is looked up while the adapter is being built.
   */
  private final Provider<AccountManager> accountManagerLazyProvider;

  public TrackAndTraceAdapter_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AccountManager> accountManagerLazyProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.accountManagerLazyProvider = accountManagerLazyProvider;
  }

  @Override
  public TrackAndTraceAdapter get() {
    // Every call builds a new adapter. DoubleCheck.lazy gives each adapter its own memoizing
    // wrapper: the provider is asked at most once, on the first Lazy.get(), and later calls on
    // that Lazy return the cached AccountManager.
    return newInstance(
        mailCommunicatorProvider.get(),
        folderHelperWrapperProvider.get(),
        searchRepoProvider.get(),
        persistentCommandEnqueuerProvider.get(),
        textBodyDownloaderProvider.get(),
        inboxAdDbInserterProvider.get(),
        DoubleCheck.lazy(accountManagerLazyProvider));
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static TrackAndTraceAdapter_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<SearchRepo> searchRepoProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider,
      Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<AccountManager> accountManagerLazyProvider) {
    return new TrackAndTraceAdapter_Factory(
        mailCommunicatorProvider,
        folderHelperWrapperProvider,
        searchRepoProvider,
        persistentCommandEnqueuerProvider,
        textBodyDownloaderProvider,
        inboxAdDbInserterProvider,
        accountManagerLazyProvider);
  }

  /**
   * Takes dependencies that are already resolved, with the AccountManager passed as a Lazy, so an
   * adapter can be built without any providers.
   */
  public static TrackAndTraceAdapter newInstance(
      MailCommunicatorProvider mailCommunicatorProvider,
      FolderHelperWrapper folderHelperWrapper,
      SearchRepo searchRepo,
      PersistentCommandEnqueuer persistentCommandEnqueuer,
      TextBodyDownloader textBodyDownloader,
      InboxAdDbInserter inboxAdDbInserter,
      Lazy<AccountManager> accountManagerLazy) {
    return new TrackAndTraceAdapter(
        mailCommunicatorProvider,
        folderHelperWrapper,
        searchRepo,
        persistentCommandEnqueuer,
        textBodyDownloader,
        inboxAdDbInserter,
        accountManagerLazy);
  }
}
