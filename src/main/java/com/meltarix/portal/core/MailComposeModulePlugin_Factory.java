/*
 * Builds MailComposeModulePlugin from twelve dependencies: the mail database, preferences, command
 * creation and queuing, attachments, paid mail, pin lock, application context, connectivity,
 * webview day/night handling, entry points and feature toggles. The constructor or create() stores
 * one provider per dependency. get() resolves eleven of them at once in parameter order, passes
 * the database as a lazy handle, then delegates to newInstance(), which calls the constructor. No
 * result is cached here, so every get() builds a new plugin, and a provider that throws during
 * get() stops construction before the plugin exists.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailComposeModulePlugin_Factory implements Factory<MailComposeModulePlugin> {
  /**
   * The only provider not resolved in get(). It is wrapped in a Lazy, so obtaining the
   * MailDatabase waits until the plugin first calls get() on that Lazy.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  /**
   * Supplies the constructor's applicationContext argument. The factory passes on whatever Context
   * this provider gives and does not convert it itself.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<WebviewDayNightHandler> dayNightHandlerProvider;

  /**
   * Named like the other provider fields, but the wrapped type is itself EntryPointProvider. get()
   * yields that object, which is passed on unchanged.
   */
  private final Provider<EntryPointProvider> entryPointProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Only stores the twelve providers. None is called here, so no dependency is created until get()
   * runs.
   */
  public MailComposeModulePlugin_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<Preferences> preferencesProvider, Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.dayNightHandlerProvider = dayNightHandlerProvider;
    this.entryPointProvider = entryPointProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public MailComposeModulePlugin get() {
    // Arguments are evaluated left to right. DoubleCheck.lazy wraps the database provider without
    // calling it, then preferences through featureManager are each resolved once for this plugin.
    // The returned Lazy calls mailDatabaseProvider at most once and caches the result.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), preferencesProvider.get(), commandFactoryProvider.get(), commandEnqueuerProvider.get(), attachmentRepositoryProvider.get(), payMailManagerProvider.get(), pinLockManagerProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), dayNightHandlerProvider.get(), entryPointProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it does no work beyond creating the factory.
   */
  public static MailComposeModulePlugin_Factory create(
      Provider<MailDatabase> mailDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MailComposeModulePlugin_Factory(mailDatabaseProvider, preferencesProvider, commandFactoryProvider, commandEnqueuerProvider, attachmentRepositoryProvider, payMailManagerProvider, pinLockManagerProvider, applicationContextProvider, connectivityManagerWrapperProvider, dayNightHandlerProvider, entryPointProvider, featureManagerProvider);
  }

  /**
   * Callers on this direct route must supply the database as a Lazy<MailDatabase>, for example one
   * made with DoubleCheck.lazy. The other eleven arguments are ready objects.
   */
  public static MailComposeModulePlugin newInstance(Lazy<MailDatabase> mailDatabase,
      Preferences preferences, CommandFactory commandFactory,
      PersistentCommandEnqueuer commandEnqueuer, AttachmentRepository attachmentRepository,
      PayMailManager payMailManager, PinLockManager pinLockManager, Context applicationContext,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      WebviewDayNightHandler dayNightHandler, EntryPointProvider entryPointProvider,
      FeatureManager featureManager) {
    return new MailComposeModulePlugin(mailDatabase, preferences, commandFactory, commandEnqueuer, attachmentRepository, payMailManager, pinLockManager, applicationContext, connectivityManagerWrapper, dayNightHandler, entryPointProvider, featureManager);
  }
}
