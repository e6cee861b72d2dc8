/*
 * Writes ConversionHelper's three injected fields from Dagger providers. injectMembers resolves
 * the mail repository, the folder repository and the context in that order, and assigns each
 * through a static setter. The factory also calls these setters directly after construction.
 * Injecting into an existing object does not refresh its cached time format, which came from the
 * context it held when it was built.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversionHelper_MembersInjector implements MembersInjector<ConversionHelper> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order differs from ConversionHelper's constructor, with context last here, so
   * arguments must be matched by type, not by position.
   */
  public ConversionHelper_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConversionHelper> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    return new ConversionHelper_MembersInjector(mailRepositoryProvider, folderRepositoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(ConversionHelper instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each setter is a plain assignment with no check, so a null argument leaves the field null.
   */
  public static void injectMailRepository(ConversionHelper instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectFolderRepository(ConversionHelper instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  public static void injectContext(ConversionHelper instance, Context context) {
    instance.context = context;
  }
}
