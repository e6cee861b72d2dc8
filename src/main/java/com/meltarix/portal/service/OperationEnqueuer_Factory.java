/*
 * Supplies OperationEnqueuer instances for Dagger from seven providers: mail provider client,
 * preferences, conversion helper, folder repository, mail operation factory, operation queue and
 * crash manager. Every dependency is resolved eagerly on each get call and passed positionally to
 * newInstance, which forwards them unchanged to the OperationEnqueuer constructor. create and the
 * public constructor both just store the providers, so no dependency is built until get is called.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationEnqueuer_Factory implements Factory<OperationEnqueuer> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConversionHelper> conversionHelperProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailOperationFactory> factoryProvider;

  private final Provider<OperationQueue> queueProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Stores the providers only; none is called until get runs.
   */
  public OperationEnqueuer_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider, Provider<ConversionHelper> conversionHelperProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailOperationFactory> factoryProvider, Provider<OperationQueue> queueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.conversionHelperProvider = conversionHelperProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.queueProvider = queueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OperationEnqueuer get() {
    // Seven providers are called on each call, in the same order as the constructor parameters;
    // since several share types with nearby arguments only by position, reordering here without
    // matching newInstance would pass values into the wrong slots.
    return newInstance(mailProviderClientProvider.get(), preferencesProvider.get(), conversionHelperProvider.get(), folderRepositoryProvider.get(), factoryProvider.get(), queueProvider.get(), crashManagerProvider.get());
  }

  public static OperationEnqueuer_Factory create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ConversionHelper> conversionHelperProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailOperationFactory> factoryProvider, Provider<OperationQueue> queueProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new OperationEnqueuer_Factory(mailProviderClientProvider, preferencesProvider, conversionHelperProvider, folderRepositoryProvider, factoryProvider, queueProvider, crashManagerProvider);
  }

  /**
   * Usable without Dagger when all seven values already exist; no argument is validated here.
   */
  public static OperationEnqueuer newInstance(MailProviderClient mailProviderClient,
      Preferences preferences, ConversionHelper conversionHelper,
      FolderRepository folderRepository, MailOperationFactory factory, OperationQueue queue,
      CrashManager crashManager) {
    return new OperationEnqueuer(mailProviderClient, preferences, conversionHelper, folderRepository, factory, queue, crashManager);
  }
}
