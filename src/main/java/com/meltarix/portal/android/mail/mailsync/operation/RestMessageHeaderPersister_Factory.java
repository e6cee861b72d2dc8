/*
 * Supplies RestMessageHeaderPersister instances to Dagger from five providers. Every get() builds
 * a fresh persister. The two converters, the Context and the repository are pulled from their
 * providers at that moment, while the module adapter is passed as a Lazy that resolves only on
 * first use. There are two static entry points: create keeps providers for repeated get() calls,
 * and newInstance takes dependencies the caller has already resolved.
 */
package com.meltarix.portal.android.mail.mailsync.operation;

import android.content.Context;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestMessageHeaderPersister_Factory implements Factory<RestMessageHeaderPersister> {
  private final Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

  private final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  /**
   * This is the only provider that get() wraps lazily; the other four are resolved eagerly on each
   * call.
   */
  private final Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider;

  public RestMessageHeaderPersister_Factory(
      Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    this.restMessageHeaderResponseConverterProvider = restMessageHeaderResponseConverterProvider;
    this.contextProvider = contextProvider;
    this.trinityAttachmentConverterProvider = trinityAttachmentConverterProvider;
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
  }

  @Override
  public RestMessageHeaderPersister get() {
    // The argument order must match the persister's constructor: response converter, context,
    // attachment converter, repository, lazy adapter. Each call yields a new persister with its
    // own DoubleCheck Lazy. That Lazy caches the first adapter it receives, so one persister keeps
    // using one adapter instance even if the provider would return new ones.
    return new RestMessageHeaderPersister(restMessageHeaderResponseConverterProvider.get(), contextProvider.get(), trinityAttachmentConverterProvider.get(), mailSyncRepositoryProvider.get(), DoubleCheck.lazy(mailSyncModuleAdapterProvider));
  }

  public static RestMessageHeaderPersister_Factory create(
      Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider,
      Provider<Context> contextProvider,
      Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider,
      Provider<MailSyncRepository> mailSyncRepositoryProvider,
      Provider<MailSyncModuleAdapter> mailSyncModuleAdapterProvider) {
    return new RestMessageHeaderPersister_Factory(restMessageHeaderResponseConverterProvider, contextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, mailSyncModuleAdapterProvider);
  }

  /**
   * Takes an already built Lazy, so the caller decides whether the adapter is cached or shared
   * between persisters.
   */
  public static RestMessageHeaderPersister newInstance(
      RestMessageHeaderResponseConverter restMessageHeaderResponseConverter, Context context,
      TrinityAttachmentConverter trinityAttachmentConverter, MailSyncRepository mailSyncRepository,
      Lazy<MailSyncModuleAdapter> mailSyncModuleAdapter) {
    return new RestMessageHeaderPersister(restMessageHeaderResponseConverter, context, trinityAttachmentConverter, mailSyncRepository, mailSyncModuleAdapter);
  }
}
