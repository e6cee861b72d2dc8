/*
 * Supplies AttachmentHandler objects from six providers: the mail database, local attachment
 * handler, attachment helper, entity converter, thumbnail generator and compose module plugin.
 * create() and the constructor only store the providers and resolve nothing. Each get() resolves
 * all six and passes them to newInstance, the one place the handler's constructor is called. The
 * converter comes through its own provider, which may build it from separate helper and thumbnail
 * generator lookups. Those objects equal the ones passed here only if their bindings hand back
 * shared instances.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentHandler_Factory implements Factory<AttachmentHandler> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;

  private final Provider<AttachmentHelper> attachmentHelperProvider;

  /**
   * When this provider builds the converter from its own helper and thumbnail generator providers,
   * the handler and its converter share those objects only if those bindings return a single
   * instance.
   */
  private final Provider<AttachmentEntityConverter> converterProvider;

  private final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  public AttachmentHandler_Factory(Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<AttachmentEntityConverter> converterProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.localAttachmentHandlerProvider = localAttachmentHandlerProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.converterProvider = converterProvider;
    this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
  }

  @Override
  public AttachmentHandler get() {
    // Resolves the six providers left to right in constructor order and builds a new handler. An
    // exception from any provider stops the build before the constructor runs.
    return newInstance(mailDatabaseProvider.get(), localAttachmentHandlerProvider.get(),
        attachmentHelperProvider.get(), converterProvider.get(), thumbnailGeneratorProvider.get(),
        composeModulePluginProvider.get());
  }

  /**
   * Only wires the providers together. No dependency is fetched until get() is called.
   */
  public static AttachmentHandler_Factory create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
      Provider<AttachmentHelper> attachmentHelperProvider,
      Provider<AttachmentEntityConverter> converterProvider,
      Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
    return new AttachmentHandler_Factory(mailDatabaseProvider, localAttachmentHandlerProvider, attachmentHelperProvider, converterProvider, thumbnailGeneratorProvider, composeModulePluginProvider);
  }

  /**
   * Shared construction path for get(), also usable by callers that already hold all six
   * dependencies.
   */
  public static AttachmentHandler newInstance(MailDatabase mailDatabase,
      LocalAttachmentHandler localAttachmentHandler, AttachmentHelper attachmentHelper,
      AttachmentEntityConverter converter, ThumbnailGenerator thumbnailGenerator,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    return new AttachmentHandler(mailDatabase, localAttachmentHandler, attachmentHelper, converter, thumbnailGenerator, composeModulePlugin);
  }
}
