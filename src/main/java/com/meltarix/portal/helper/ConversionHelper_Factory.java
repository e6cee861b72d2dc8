/*
 * Dagger factory that builds ConversionHelper through its injecting constructor and then runs
 * field injection on the result. get() therefore calls every provider twice, and the fields end up
 * holding the values from the second calls. newInstance skips the field step and uses only the
 * constructor.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionHelper_Factory implements Factory<ConversionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public ConversionHelper_Factory(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public ConversionHelper get() {
    // The constructor already sets all three fields and caches the time format from the first
    // context. The member injection below overwrites the fields but not timeFormat, which stays
    // tied to that first context.
    ConversionHelper instance = new ConversionHelper(contextProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
    ConversionHelper_MembersInjector.injectMailRepository(instance, mailRepositoryProvider.get());
    ConversionHelper_MembersInjector.injectFolderRepository(instance, folderRepositoryProvider.get());
    ConversionHelper_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ConversionHelper_Factory create(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new ConversionHelper_Factory(contextProvider, mailRepositoryProvider, folderRepositoryProvider);
  }

  public static ConversionHelper newInstance(Context context, MailRepository mailRepository,
      FolderRepository folderRepository) {
    return new ConversionHelper(context, mailRepository, folderRepository);
  }
}
