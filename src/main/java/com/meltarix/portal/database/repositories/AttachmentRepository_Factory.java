/*
 * Assembles an AttachmentRepository from eight injected dependencies and holds one Provider for
 * each. get() resolves seven of them eagerly but passes the mail database as a Lazy, so opening
 * the database is put off until the repository first needs it. create() and newInstance() are the
 * two entry points: the first keeps providers for repeated construction, and the second builds a
 * single repository from values the caller already holds.
 */
package com.meltarix.portal.database.repositories;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider;

  private final Provider<PgpKeyImport> pgpKeyImportProvider;

  /**
   * Supplies the dispatcher that the repository receives for its I/O work; which dispatcher that
   * is depends on the binding, not on this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  public AttachmentRepository_Factory(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    this.contextProvider = contextProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentNetworkExecutorProvider = attachmentNetworkExecutorProvider;
    this.pgpKeyImportProvider = pgpKeyImportProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
  }

  @Override
  public AttachmentRepository get() {
    // DoubleCheck.lazy wraps the database provider so its get() runs at most once per returned
    // Lazy, and later calls reuse that instance. Every other provider is called immediately, in
    // argument order, on each call, and the argument order must match the AttachmentRepository
    // constructor.
    return new AttachmentRepository(contextProvider.get(), DoubleCheck.lazy(mailDatabaseProvider), mailCommunicatorProvider.get(), preferencesProvider.get(), attachmentNetworkExecutorProvider.get(), pgpKeyImportProvider.get(), ioDispatcherProvider.get(), trackerModulePluginProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get() is invoked.
   */
  public static AttachmentRepository_Factory create(Provider<Context> contextProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailViewAttachmentNetworkExecutor> attachmentNetworkExecutorProvider,
      Provider<PgpKeyImport> pgpKeyImportProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider) {
    return new AttachmentRepository_Factory(contextProvider, mailDatabaseProvider, mailCommunicatorProvider, preferencesProvider, attachmentNetworkExecutorProvider, pgpKeyImportProvider, ioDispatcherProvider, trackerModulePluginProvider);
  }

  /**
   * Takes the database already wrapped as a Lazy, so the caller decides when and whether it is
   * built; the other seven values are passed through unchanged.
   */
  public static AttachmentRepository newInstance(Context context,
      Lazy<MailDatabase> mailDatabase, MailCommunicatorProvider mailCommunicatorProvider,
      Preferences preferences, MailViewAttachmentNetworkExecutor attachmentNetworkExecutor,
      PgpKeyImport pgpKeyImport, CoroutineDispatcher ioDispatcher,
      TrackingModulePlugin trackerModulePlugin) {
    return new AttachmentRepository(context, mailDatabase, mailCommunicatorProvider, preferences, attachmentNetworkExecutor, pgpKeyImport, ioDispatcher, trackerModulePlugin);
  }
}
