/*
 * Fills the seven collaborator fields of DownloadBodyRestCommand from Dagger Provider instances.
 * The constructor and create only store the providers. Each injectMembers call asks every provider
 * once with get() and writes the result straight into the command's protected fields, which this
 * class can reach because it is in the same package. The static per-field methods do the same
 * assignment for a single field without an injector instance.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so what gets injected is decided when injectMembers runs, not when
 * this injector is built.
 */
public final class DownloadBodyRestCommand_MembersInjector implements MembersInjector<DownloadBodyRestCommand> {
  /**
   * There is one provider for each field the command needs: the mail provider client, repository,
   * context, communicator provider, app-monitoring proxy, tracker and encrypted-mail decider.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

  /**
   * Parameter order matters: create passes its arguments in this same order, and swapping two
   * providers of the same type would not be caught by the compiler.
   */
  public DownloadBodyRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<Tracker> trackerProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.trackerProvider = trackerProvider;
    this.encryptedMailDeciderProvider = encryptedMailDeciderProvider;
  }

  /**
   * Factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<DownloadBodyRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailAppMonProxy> appMonProxyProvider,
      Provider<Tracker> trackerProvider,
      Provider<EncryptedMailDecider> encryptedMailDeciderProvider) {
    return new DownloadBodyRestCommand_MembersInjector(mailProviderClientProvider, mailRepositoryProvider, contextProvider, mailCommunicatorProvider, appMonProxyProvider, trackerProvider, encryptedMailDeciderProvider);
  }

  @Override
  public void injectMembers(DownloadBodyRestCommand instance) {
    // The seven assignments are independent, so their order does not matter; after this call every
    // collaborator that doCommand uses is set, apart from the communicator, which doCommand
    // fetches itself.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectAppMonProxy(instance, appMonProxyProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
  }

  /**
   * Writes the field directly, relying on package access to the command's protected field.
   */
  public static void injectMailProviderClient(DownloadBodyRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailRepository(DownloadBodyRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectContext(DownloadBodyRestCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(DownloadBodyRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectAppMonProxy(DownloadBodyRestCommand instance,
      MailAppMonProxy appMonProxy) {
    instance.appMonProxy = appMonProxy;
  }

  /**
   * Sets the tracker used to report 404, 5xx and body-persisting failures.
   */
  public static void injectTracker(DownloadBodyRestCommand instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Sets the decider that, in doCommand, chooses whether a PGP-typed body is kept or downloaded
   * again as HTML.
   */
  public static void injectEncryptedMailDecider(DownloadBodyRestCommand instance,
      EncryptedMailDecider encryptedMailDecider) {
    instance.encryptedMailDecider = encryptedMailDecider;
  }
}
