/*
 * Builds MailOutboxSyncModuleAdapter from eight dependencies: context, preferences, mail
 * communicator provider, draft repository, an outbox-to-draft converter, folder repository, app
 * monitoring proxy and crash manager. The constructor or create() stores the providers. get()
 * resolves seven of them at once, passes the draft repository as a lazy handle, then delegates to
 * newInstance(). Each call yields a new adapter, and a provider that throws during get() aborts
 * it.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailOutboxSyncModuleAdapter_Factory implements Factory<MailOutboxSyncModuleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  /**
   * Not called in get(). DoubleCheck.lazy wraps it, so the DraftRepo is obtained only when the
   * adapter first asks for it.
   */
  private final Provider<DraftRepo> draftRepoProvider;

  /**
   * Resolved at once on each get(), unlike draftRepoProvider.
   */
  private final Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public MailOutboxSyncModuleAdapter_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxToDraftRepresentationConverterProvider = outboxToDraftRepresentationConverterProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public MailOutboxSyncModuleAdapter get() {
    // Because of left-to-right evaluation, context, preferences and the mail communicator provider
    // are resolved before the draft repository is wrapped, and the remaining four after. The
    // wrapped provider is called at most once, on the adapter's first Lazy.get(), and the result
    // is cached.
    return newInstance(contextProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(draftRepoProvider), outboxToDraftRepresentationConverterProvider.get(), folderRepositoryProvider.get(), appMonProxyProvider.get(), crashManagerProvider.get());
  }

  public static MailOutboxSyncModuleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<OutboxToDraftRepresentationConverter> outboxToDraftRepresentationConverterProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailAppMonProxy> appMonProxyProvider, Provider<CrashManager> crashManagerProvider) {
    return new MailOutboxSyncModuleAdapter_Factory(contextProvider, preferencesProvider, mailCommunicatorProvider, draftRepoProvider, outboxToDraftRepresentationConverterProvider, folderRepositoryProvider, appMonProxyProvider, crashManagerProvider);
  }

  /**
   * This direct route needs a Lazy<DraftRepo> rather than a repository. A caller holding a plain
   * DraftRepo can still pass one wrapped in a Lazy that returns it.
   */
  public static MailOutboxSyncModuleAdapter newInstance(Context context, Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider, Lazy<DraftRepo> draftRepo,
      OutboxToDraftRepresentationConverter outboxToDraftRepresentationConverter,
      FolderRepository folderRepository, MailAppMonProxy appMonProxy,
      CrashManager crashManager) {
    return new MailOutboxSyncModuleAdapter(context, preferences, mailCommunicatorProvider, draftRepo, outboxToDraftRepresentationConverter, folderRepository, appMonProxy, crashManager);
  }
}
