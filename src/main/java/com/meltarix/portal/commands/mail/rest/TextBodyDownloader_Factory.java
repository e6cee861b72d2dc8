/*
 * Builds TextBodyDownloader objects for Dagger from a context, a mail repository and a
 * communicator provider. The factory keeps one Provider per constructor argument. On every get
 * call it pulls a fresh value from each provider before calling the constructor, so this factory
 * caches no downloader. create only wraps the providers, while newInstance skips them and takes
 * the three values directly, for callers that already hold them.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextBodyDownloader_Factory implements Factory<TextBodyDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public TextBodyDownloader_Factory(
      Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Arguments are fetched in constructor order: context, repository, then communicator provider.
   */
  @Override
  public TextBodyDownloader get() {
    return new TextBodyDownloader(
        contextProvider.get(), mailRepositoryProvider.get(), mailCommunicatorProvider.get());
  }

  public static TextBodyDownloader_Factory create(
      Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new TextBodyDownloader_Factory(
        contextProvider, mailRepositoryProvider, mailCommunicatorProvider);
  }

  public static TextBodyDownloader newInstance(
      Context context,
      MailRepository mailRepository,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new TextBodyDownloader(context, mailRepository, mailCommunicatorProvider);
  }
}
