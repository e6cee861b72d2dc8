/*
 * Dagger factory for MailSyncModuleAdapterImpl, which needs twelve dependencies covering
 * networking, preferences, the mail database, UI control, command lookup, the Android context,
 * inbox ad loading and inserting, feature toggles, sync error handling, text body download and
 * search. The class holds one provider per dependency and does no work until get(), which resolves
 * all twelve at once and forwards them to newInstance. The public constructor and create are
 * equivalent ways to wire the providers, while newInstance skips them entirely.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailSyncModuleAdapterImpl_Factory implements Factory<MailSyncModuleAdapterImpl> {
  /**
   * The provider fields are final and set once in the constructor, and the factory keeps no other
   * state, so one factory can serve any number of get() calls.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<CommandsProvider> commandsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

  private final Provider<TextBodyDownloader> textBodyDownloaderProvider;

  private final Provider<SearchRequestExecutor> searchRequestExecutorProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  /**
   * Each of the twelve parameter types is distinct, so reordering the arguments at a call site
   * fails to compile rather than silently pairing a provider with the wrong field.
   */
  public MailSyncModuleAdapterImpl_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider, Provider<CommandsProvider> commandsProvider,
      Provider<Context> contextProvider, Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider, Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.commandsProvider = commandsProvider;
    // The Context is supplied like any other dependency, so which Context the adapter receives is
    // decided by the binding behind this provider.
    this.contextProvider = contextProvider;
    this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.mailSyncExceptionHandlerProvider = mailSyncExceptionHandlerProvider;
    this.textBodyDownloaderProvider = textBodyDownloaderProvider;
    this.searchRequestExecutorProvider = searchRequestExecutorProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
  }

  @Override
  public MailSyncModuleAdapterImpl get() {
    // Every provider is asked once per call, in declaration order. If any dependency throws while
    // being built, the exception propagates from here before the adapter is constructed. No
    // instance is cached, so two get() calls give two adapters.
    return newInstance(mailCommunicatorProvider.get(), preferencesProvider.get(), mailDatabaseProvider.get(), restUiControllerProvider.get(), commandsProvider.get(), contextProvider.get(), inboxAdDbInserterProvider.get(), featureManagerProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), searchRequestExecutorProvider.get(), uimInboxAdLoaderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order.
   */
  public static MailSyncModuleAdapterImpl_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider, Provider<MailDatabase> mailDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider, Provider<CommandsProvider> commandsProvider,
      Provider<Context> contextProvider, Provider<InboxAdDbInserter> inboxAdDbInserterProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider,
      Provider<TextBodyDownloader> textBodyDownloaderProvider, Provider<SearchRequestExecutor> searchRequestExecutorProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider) {
    return new MailSyncModuleAdapterImpl_Factory(mailCommunicatorProvider, preferencesProvider, mailDatabaseProvider, restUiControllerProvider, commandsProvider, contextProvider, inboxAdDbInserterProvider, featureManagerProvider, mailSyncExceptionHandlerProvider, textBodyDownloaderProvider, searchRequestExecutorProvider, uimInboxAdLoaderProvider);
  }

  /**
   * Builds the adapter straight from resolved values for callers that already hold them. Nothing
   * here is deferred, so all twelve objects must exist before the call.
   */
  public static MailSyncModuleAdapterImpl newInstance(
      MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
      MailDatabase mailDatabase, RestUiController restUiController, CommandsProvider commandsProvider,
      Context context, InboxAdDbInserter inboxAdDbInserter, FeatureManager featureManager,
      MailSyncExceptionHandler mailSyncExceptionHandler, TextBodyDownloader textBodyDownloader,
      SearchRequestExecutor searchRequestExecutor, UimInboxAdLoader uimInboxAdLoader) {
    return new MailSyncModuleAdapterImpl(mailCommunicatorProvider, preferences, mailDatabase, restUiController, commandsProvider, context, inboxAdDbInserter, featureManager, mailSyncExceptionHandler, textBodyDownloader, searchRequestExecutor, uimInboxAdLoader);
  }
}
