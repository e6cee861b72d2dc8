/*
 * Supplies InboxAdDbInserter instances: create or the constructor stores eleven providers, and get
 * resolves them in constructor order and hands the values to newInstance, which calls the
 * InboxAdDbInserter constructor. Every dependency is resolved eagerly on each get except
 * TrackAndTraceRepo, which reaches the inserter as a Lazy that asks its provider only when first
 * used. newInstance can also be called directly with ready objects, bypassing the providers.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdDbInserter_Factory implements Factory<InboxAdDbInserter> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  /**
   * Despite its name this field is a Provider, and its get returns the
   * SmartCategoriesForInboxAdProvider object that the inserter constructor receives.
   */
  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  /**
   * Kept as a plain Provider; get wraps it in a Lazy instead of calling it, so no
   * TrackAndTraceRepo is obtained while the inserter is being built.
   */
  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so creating the factory
   * touches none of the dependencies.
   */
  public InboxAdDbInserter_Factory(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.inboxAdMailListInserterProvider = inboxAdMailListInserterProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InboxAdDbInserter get() {
    // Arguments are evaluated left to right, so providers are called in parameter order and an
    // exception from one stops the rest. DoubleCheck.lazy makes a new Lazy on each get, so each
    // inserter caches its own TrackAndTraceRepo after the first Lazy.get call and asks the
    // provider at most once through that Lazy.
    return newInstance(mailRepositoryProvider.get(), folderRepositoryProvider.get(), inboxAdMailListInserterProvider.get(), mailAppMonProxyProvider.get(), inboxAdPreferencesProvider.get(), inboxAdRoomDatabaseProvider.get(), smartCategoriesForInboxAdProvider.get(), virtualFolderRepositoryProvider.get(), mailSyncRepositoryProvider.get(), DoubleCheck.lazy(trackAndTraceRepoProvider), preferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the eleven providers must come in the
   * constructor's parameter order, though all their types differ, so a swap fails to compile.
   */
  public static InboxAdDbInserter_Factory create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<InboxAdMailListInserter> inboxAdMailListInserterProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new InboxAdDbInserter_Factory(mailRepositoryProvider, folderRepositoryProvider, inboxAdMailListInserterProvider, mailAppMonProxyProvider, inboxAdPreferencesProvider, inboxAdRoomDatabaseProvider, smartCategoriesForInboxAdProvider, virtualFolderRepositoryProvider, mailSyncRepositoryProvider, trackAndTraceRepoProvider, preferencesProvider);
  }

  /**
   * Creates the inserter from already resolved objects; the trackAndTraceRepo parameter must
   * already be a Lazy, so a caller holding a plain instance has to wrap it first.
   */
  public static InboxAdDbInserter newInstance(MailRepository mailRepository,
      FolderRepository folderRepository, InboxAdMailListInserter inboxAdMailListInserter,
      MailAppMonProxy mailAppMonProxy, InboxAdPreferences inboxAdPreferences,
      InboxAdRoomDatabase inboxAdRoomDatabase,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      VirtualFolderRepository virtualFolderRepository, MailSyncRepository mailSyncRepository,
      Lazy<TrackAndTraceRepo> trackAndTraceRepo, Preferences preferences) {
    return new InboxAdDbInserter(mailRepository, folderRepository, inboxAdMailListInserter, mailAppMonProxy, inboxAdPreferences, inboxAdRoomDatabase, smartCategoriesForInboxAdProvider, virtualFolderRepository, mailSyncRepository, trackAndTraceRepo, preferences);
  }
}
