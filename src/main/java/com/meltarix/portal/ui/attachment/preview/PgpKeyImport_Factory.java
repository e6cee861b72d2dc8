/*
 * Builds PgpKeyImport objects for Dagger from a tokenized attachment URI creator and an Android
 * Context. create or the constructor stores the two providers. Each get() resolves both and passes
 * them to newInstance, which calls the PgpKeyImport constructor.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PgpKeyImport_Factory implements Factory<PgpKeyImport> {
  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<Context> contextProvider;

  public PgpKeyImport_Factory(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PgpKeyImport get() {
    return newInstance(tokenizedAttachmentUriCreatorProvider.get(), contextProvider.get());
  }

  public static PgpKeyImport_Factory create(
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<Context> contextProvider) {
    return new PgpKeyImport_Factory(tokenizedAttachmentUriCreatorProvider, contextProvider);
  }

  /**
   * Usable without any providers when both values are already at hand. The argument order must
   * match the PgpKeyImport constructor: the creator first, then the context.
   */
  public static PgpKeyImport newInstance(
      TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator, Context context) {
    return new PgpKeyImport(tokenizedAttachmentUriCreator, context);
  }
}
