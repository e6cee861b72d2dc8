/*
 * Builds DraftHandler objects from four dependencies: an attachment handler, a draft entity
 * converter, a draft repository and a draft representation converter. The constructor only keeps
 * the four providers; get() asks each for a value, in that order, and hands them to newInstance,
 * which calls the DraftHandler constructor. create() and the public constructor give the same
 * factory, and newInstance lets callers who already hold the dependencies skip the providers.
 */
package com.meltarix.portal.android.mail.compose.draft;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftHandler_Factory implements Factory<DraftHandler> {
  private final Provider<AttachmentHandler> attachmentHandlerProvider;

  private final Provider<DraftEntityConverter> draftEntityConverterProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  private final Provider<DraftRepresentationConverter> draftRepresentationConverterProvider;

  public DraftHandler_Factory(Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<DraftEntityConverter> draftEntityConverterProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider) {
    this.attachmentHandlerProvider = attachmentHandlerProvider;
    this.draftEntityConverterProvider = draftEntityConverterProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.draftRepresentationConverterProvider = draftRepresentationConverterProvider;
  }

  @Override
  public DraftHandler get() {
    // Each call constructs a new DraftHandler; whether the four dependencies are shared between
    // handlers depends only on what the providers return.
    return newInstance(attachmentHandlerProvider.get(), draftEntityConverterProvider.get(), draftRepoProvider.get(), draftRepresentationConverterProvider.get());
  }

  public static DraftHandler_Factory create(
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<DraftEntityConverter> draftEntityConverterProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<DraftRepresentationConverter> draftRepresentationConverterProvider) {
    return new DraftHandler_Factory(attachmentHandlerProvider, draftEntityConverterProvider, draftRepoProvider, draftRepresentationConverterProvider);
  }

  public static DraftHandler newInstance(AttachmentHandler attachmentHandler,
      DraftEntityConverter draftEntityConverter, DraftRepo draftRepo,
      DraftRepresentationConverter draftRepresentationConverter) {
    return new DraftHandler(attachmentHandler, draftEntityConverter, draftRepo, draftRepresentationConverter);
  }
}
